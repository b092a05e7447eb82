package app.di.component;

import javax.inject.Provider;

public class LoggerFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public LoggerFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new GlobalFragmentSubcomponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new GlobalFragmentSubcomponentFactory(null);
    }
}
