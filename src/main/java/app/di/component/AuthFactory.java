package app.di.component;

import javax.inject.Provider;

public class AuthFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponent loginActivitySubcomponent;

    public AuthFactory(AppComponent.LoginActivitySubcomponent loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new LoginFragmentComponentFactory bound to this login activity
        // subcomponent instance.
        return this.loginActivitySubcomponent.new LoginFragmentComponentFactory();
    }
}
