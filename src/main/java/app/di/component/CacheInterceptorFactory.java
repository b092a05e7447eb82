package app.di.component;

import javax.inject.Provider;

public class CacheInterceptorFactory implements Provider<Object> {
    public final AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent;

    public CacheInterceptorFactory(AppComponent.LoginActivitySubcomponentImpl loginActivitySubcomponent) {
        this.loginActivitySubcomponent = loginActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new GlobalFragmentSubcomponentFactory, an inner instance bound to this
        // login activity subcomponent.
        return this.loginActivitySubcomponent.new GlobalFragmentSubcomponentFactory(null);
    }
}
