package app.di.component;

import javax.inject.Provider;

public class SessionFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public SessionFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new CenterItemFragmentSubcomponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new CenterItemFragmentSubcomponentFactory(null);
    }
}
