package app.di.component;

import javax.inject.Provider;

public class ResponseFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent;

    public ResponseFactory(AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new LoginIntroFragmentSubcomponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new LoginIntroFragmentSubcomponentFactory(null);
    }
}
