package app.di.component;

import javax.inject.Provider;

public class InterceptorFactory implements Provider<Object> {
    public final AppComponent appComponent;

    public InterceptorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call makes a new inner MainActivitySubcomponentFactory bound to this appComponent.
        return this.appComponent.new MainActivitySubcomponentFactory(null);
    }
}
