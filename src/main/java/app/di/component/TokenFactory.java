package app.di.component;

import javax.inject.Provider;

public class TokenFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public TokenFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new ProfileFragmentComponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new ProfileFragmentComponentFactory();
    }
}
