package app.di.component;

import javax.inject.Provider;

public class TokenFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public TokenFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new ProfileFragmentSubcomponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new ProfileFragmentSubcomponentFactory(null);
    }
}
