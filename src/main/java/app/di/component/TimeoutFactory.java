package app.di.component;

import javax.inject.Provider;

public class TimeoutFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public TimeoutFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new BranchViewModelComponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new BranchViewModelComponentFactory();
    }
}
