/*
 * Passes each notification settings Resource's data to the fragment's screen, and passes null when
 * the value or its data is null.
 */
package app.profile.notifications

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.NotificationSettings
import com.beldavik.old.main.account.profile.notificationsSettings.ProfileNotificationsFragment

internal class NotificationSettingsObserver<T>(private val fragment: ProfileNotificationsFragment) : Observer<T> {

    /**
     * Status is ignored, so loading and error values bind their data too, and the cast throws if
     * the screen is not a NotificationsSettingsHolder.
     */
    override fun onChanged(value: T) {
        (fragment.screen as ProfileNotificationsFragment.NotificationsSettingsHolder).bindSettings((value as Resource<NotificationSettings>?)?.data)
    }
}
