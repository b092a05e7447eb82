/*
 * Pages the notification list from the network, inserts each loaded page into the notification
 * table and reads pages back through it.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Notification
import retrofit2.Call

class NotificationPagedSource(pageSize:Int): PagedResource<Notification>(pageSize){

    override fun onPageItemsLoaded(collection: List<Notification>) =NotificationRepository.database.notificationDao().insertAll(collection)

    /**
     * No id filters this request, and a null pageSize is passed on unchanged.
     */
    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<Notification>> =  NotificationRepository.api.getNotifications(page,pageSize)

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, Notification> {
        return NotificationRepository.database.notificationDao().get(paginationType)
    }

}
