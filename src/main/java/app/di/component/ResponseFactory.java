package app.di.component;

import javax.inject.Provider;

public class ResponseFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponent loginActivitySubcomponent;

    public ResponseFactory(AppComponent.LoginActivitySubcomponent loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new LoginIntroFragmentComponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new LoginIntroFragmentComponentFactory();
    }
}
