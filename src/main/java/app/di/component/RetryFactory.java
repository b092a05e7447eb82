package app.di.component;

import javax.inject.Provider;

public class RetryFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponent loginActivitySubcomponent;

    public RetryFactory(AppComponent.LoginActivitySubcomponent loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new CreateAccountComponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new CreateAccountComponentFactory();
    }
}
