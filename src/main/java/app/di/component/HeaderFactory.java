package app.di.component;

import javax.inject.Provider;

public class HeaderFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public HeaderFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new ProfilePasswordFragmentSubcomponentFactory bound to this main
        // activity subcomponent instance.
        return this.mainActivitySubcomponent.new ProfilePasswordFragmentSubcomponentFactory(null);
    }
}
