package app.di.component;

import javax.inject.Provider;

public class ErrorFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent;

    public ErrorFactory(AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new VerifyEmailFragmentSubcomponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new VerifyEmailFragmentSubcomponentFactory(null);
    }
}
