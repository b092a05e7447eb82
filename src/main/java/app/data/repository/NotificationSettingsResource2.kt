/*
 * Sends a user's notification settings update and caches the server's answer. The nine values go
 * to the update call, the returned settings are inserted into the local table, and the user's row
 * is read back from there.
 */
package app.data.repository

import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.NotificationSettings

/**
 * Each toggle is nullable and is passed to the API as given.
 */
class NotificationSettingsResource2(
    private val userId: String,
    private val pushEnabled: Boolean?,
    private val emailEnabled: Boolean?,
    private val smsEnabled: Boolean?,
    private val reminderEnabled: Boolean?,
    private val promoEnabled: Boolean?,
    private val newsletterEnabled: Boolean?,
    private val digestEnabled: Boolean?,
    private val quietHoursEnabled: Boolean?
) : NetworkBoundResource<NotificationSettings>() {

    override fun createCall()
            = NotificationRepository.api.updateNotificationSettings(userId, pushEnabled, emailEnabled, smsEnabled, reminderEnabled,
        promoEnabled, newsletterEnabled, digestEnabled, quietHoursEnabled)

    override fun loadFromDb(item: NotificationSettings?)
            = NotificationRepository.database.notificationSettingsDao().get(userId)

    /**
     * Returns true regardless of the cached row or forceFetch.
     */
    override fun shouldFetch(item: NotificationSettings?, forceFetch: Boolean)
            = true

    override fun saveCallResult(item: NotificationSettings) {
        NotificationRepository.database.notificationSettingsDao().insert(item)
    }

}
