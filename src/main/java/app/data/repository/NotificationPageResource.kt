/*
 * Network-only request that calls hideAllNotifications for notificationId; saveCallResult is
 * empty, so the returned page is never stored locally.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Notification
import retrofit2.Call

class NotificationPageResource(private val notificationId : String): NetworkOnlyResource<Page<Notification>>(){

    override fun createCall(): Call<Page<Notification>> = NotificationRepository.api.hideAllNotifications(notificationId)

    override fun saveCallResult(item: Page<Notification>) {

    }
}
