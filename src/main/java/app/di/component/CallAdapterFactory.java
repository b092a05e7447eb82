package app.di.component;

import javax.inject.Provider;

public class CallAdapterFactory implements Provider<Object> {
    public final AppComponent appComponent;

    public CallAdapterFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call makes a new inner LoginActivitySubcomponentFactory bound to this appComponent.
        return this.appComponent.new LoginActivitySubcomponentFactory(null);
    }
}
