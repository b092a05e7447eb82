package app.di.component;

import javax.inject.Provider;

public class TimeoutFactory implements Provider<Object> {
    public final AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent;

    public TimeoutFactory(AppComponent.MainActivitySubcomponentImpl mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a new PrivacyDialogFragmentSubcomponentFactory bound to this main activity
        // subcomponent instance.
        return this.mainActivitySubcomponent.new PrivacyDialogFragmentSubcomponentFactory(null);
    }
}
