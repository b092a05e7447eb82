package app.di.component;

import javax.inject.Provider;

public class CacheInterceptorFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponent loginActivitySubcomponent;

    public CacheInterceptorFactory(AppComponent.LoginActivitySubcomponent loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new GlobalFragmentComponentFactory, an inner instance bound to this
        // login activity subcomponent.
        return this.loginActivitySubcomponent.new GlobalFragmentComponentFactory();
    }
}
