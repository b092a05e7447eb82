package app.di.component;

import javax.inject.Provider;

public class LoggerFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public LoggerFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new HomeViewModelComponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new HomeViewModelComponentFactory();
    }
}
