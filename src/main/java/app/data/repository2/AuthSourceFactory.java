/*
 * Supplies a TutorialRepositoryImpl built on CachedSerialPreferences, making a new repository on
 * every get call.
 */
package app.data.repository2;

import app.prefs2.CachedSerialPreferences;

import javax.inject.Provider;

public final class AuthSourceFactory implements Provider {
    public final Provider<CachedSerialPreferences> preferencesProvider;

    public AuthSourceFactory(Provider<CachedSerialPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Whether repositories share preferences depends only on preferencesProvider.
        return new TutorialRepositoryImpl(this.preferencesProvider.get());
    }
}
