/*
 * Network-bound notification settings: fetched with no arguments, cached, and read back for
 * clientKey.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.NotificationSettings
import retrofit2.Call

class NotificationSettingsResource(val clientKey : String): NetworkBoundResource<NotificationSettings>(){

    override fun createCall(): Call<NotificationSettings> {
        return SubscriptionRepository.api.getNotificationSettings()
    }

    override fun loadFromDb(item: NotificationSettings?): LiveData<NotificationSettings> {
        // clientKey is used only here; the network call in createCall takes no key.
        return SubscriptionRepository.database.notificationSettingsDao().observeByUserId(clientKey)
    }

    override fun saveCallResult(item: NotificationSettings) {
        SubscriptionRepository.database.notificationSettingsDao().insert(item)

    }

    /**
     * The decision to fetch is left to the flag the base class passes in.
     */
    override fun shouldFetch(item: NotificationSettings?, shouldFetch: Boolean): Boolean = shouldFetch

}
