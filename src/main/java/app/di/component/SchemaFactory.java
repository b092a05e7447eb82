package app.di.component;

import javax.inject.Provider;

public class SchemaFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponent mainActivitySubcomponent;

    public SchemaFactory(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new BranchListComponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new BranchListComponentFactory();
    }
}
