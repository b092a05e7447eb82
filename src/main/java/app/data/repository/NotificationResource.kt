package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Notification

/**
 * Always fetched from the network; the received notification is then stored.
 */
class NotificationResource(private val notificationId : String): NetworkOnlyResource<Notification>(){

    override fun createCall(): p0.d<Notification> {
        return NotificationRepository.api.getNotification(notificationId)
    }

    override fun saveCallResult(item: Notification) {
        NotificationRepository.database.notificationDao().insert(item)
    }
}
