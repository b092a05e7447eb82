package app.di.component;

import javax.inject.Provider;

public class SocketFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public SocketFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new SubscriptionViewModelComponentFactory bound to this main
        // activity subcomponent instance.
        return this.mainActivitySubcomponent.new SubscriptionViewModelComponentFactory();
    }
}
