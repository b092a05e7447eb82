package app.di.component;

import javax.inject.Provider;

public class ConverterFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponent loginActivitySubcomponent;

    public ConverterFactory(AppComponent.LoginActivitySubcomponent loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new ResetPasswordComponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new ResetPasswordComponentFactory();
    }
}
