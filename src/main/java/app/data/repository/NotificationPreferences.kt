package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.NotificationSettings
import kotlinx.coroutines.flow.first

/**
 * Saves the notification flags of the settings [notificationSettingsId]: only the flags that differ
 * from the stored settings are sent, the others go as null, which the request leaves out.
 */
fun SubscriptionRepository.setPreferences(
    notificationSettingsId: String,
    purchasePush: Boolean,
    purchaseEmail: Boolean,
    reservePush: Boolean,
    reserveEmail: Boolean,
    aboutCancelationPush: Boolean,
    aboutCancelationEmail: Boolean,
    promoPush: Boolean,
    promoEmail: Boolean
): LiveData<Resource<NotificationSettings>> = liveData {
    val stored: NotificationSettings? = database.notificationSettingsDao().get(notificationSettingsId).asFlow().first()
    fun Boolean.ifChanged(was: Boolean?) = takeIf { it != was }
    emitSource(
        NotificationSettingsResource2(
            notificationSettingsId,
            purchasePush.ifChanged(stored?.purchaseConfirmPush), purchaseEmail.ifChanged(stored?.purchaseConfirmEmail),
            reservePush.ifChanged(stored?.queueAlertPush), reserveEmail.ifChanged(stored?.queueAlertEmail),
            aboutCancelationPush.ifChanged(stored?.cancelationAlertPush), aboutCancelationEmail.ifChanged(stored?.cancelationAlertEmail),
            promoPush.ifChanged(stored?.promoPush), promoEmail.ifChanged(stored?.promoEmail)
        ).result
    )
}
