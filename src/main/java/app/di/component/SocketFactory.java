package app.di.component;

import javax.inject.Provider;

public class SocketFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public SocketFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new CreateSubscriptionFragmentSubcomponentFactory bound to this main
        // activity subcomponent instance.
        return this.mainActivitySubcomponent.new CreateSubscriptionFragmentSubcomponentFactory(null);
    }
}
