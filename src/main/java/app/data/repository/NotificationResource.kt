package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Notification
import retrofit2.Call

/**
 * Always fetched from the network; the deleted notification is then removed from the cache.
 */
class NotificationResource(private val notificationId : String): NetworkOnlyResource<Notification>(){

    override fun createCall(): Call<Notification> {
        return NotificationRepository.api.deleteNotification(notificationId)
    }

    override fun saveCallResult(item: Notification) {
        NotificationRepository.database.notificationDao().delete(item)
    }
}
