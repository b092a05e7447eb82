package app.di.component;

import javax.inject.Provider;

public class AuthFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent;

    public AuthFactory(AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new LoginWithEmailAndPasswordFragmentSubcomponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new LoginWithEmailAndPasswordFragmentSubcomponentFactory(null);
    }
}
