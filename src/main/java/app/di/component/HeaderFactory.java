package app.di.component;

import javax.inject.Provider;

public class HeaderFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public HeaderFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new ProfilePasswordFragmentComponentFactory bound to this main
        // activity subcomponent instance.
        return this.mainActivitySubcomponent.new ProfilePasswordFragmentComponentFactory();
    }
}
