package app.di.component;

import javax.inject.Provider;

public class SchemaFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public SchemaFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new EvteNorFragmentSubcomponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new EvteNorFragmentSubcomponentFactory(null);
    }
}
