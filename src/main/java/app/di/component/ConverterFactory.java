package app.di.component;

import javax.inject.Provider;

public class ConverterFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent;

    public ConverterFactory(AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new SplashFragmentSubcomponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new SplashFragmentSubcomponentFactory(null);
    }
}
