package app.di.component;

import javax.inject.Provider;

public class ErrorFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponent loginActivitySubcomponent;

    public ErrorFactory(AppComponent.LoginActivitySubcomponent loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new VerifyEmailComponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new VerifyEmailComponentFactory();
    }
}
