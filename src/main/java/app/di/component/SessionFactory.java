package app.di.component;

import javax.inject.Provider;

public class SessionFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public SessionFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new CenterItemFragmentComponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new CenterItemFragmentComponentFactory();
    }
}
