package app.di.component;

import javax.inject.Provider;

public class RetryFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent;

    public RetryFactory(AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new CreateAccountFragmentSubcomponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new CreateAccountFragmentSubcomponentFactory(null);
    }
}
