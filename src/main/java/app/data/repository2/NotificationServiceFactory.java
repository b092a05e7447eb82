/*
 * Assembles a new DeviceRepositoryImpl on each get call from a DeviceApi, the FirebaseMessaging
 * instance and CachedSerialPreferences, each pulled from its provider at call time.
 */
package app.data.repository2;

import app.network.api.DeviceApi;
import app.prefs2.CachedSerialPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class NotificationServiceFactory implements Provider {
    public final Provider<DeviceApi> branchSourceProvider;
    public final Provider<FirebaseMessaging> messagingProvider;
    public final Provider<CachedSerialPreferences> preferencesProvider;

    public NotificationServiceFactory(Provider<DeviceApi> provider, Provider<FirebaseMessaging> provider2, Provider<CachedSerialPreferences> provider3) {
        this.branchSourceProvider = provider;
        this.messagingProvider = provider2;
        this.preferencesProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The providers are called left to right, DeviceApi, FirebaseMessaging, then preferences,
        // in the constructor's parameter order.
        return new DeviceRepositoryImpl(this.branchSourceProvider.get(), this.messagingProvider.get(), this.preferencesProvider.get());
    }
}
