/*
 * Declares a delete-all and a get(id) that returns a paged DataSource.Factory rather than
 * LiveData.
 */
package app.data.local.dao

import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.Notification

interface NotificationDao :
    BaseDao<Notification> {
    fun deleteAll()
    fun get(id: String): DataSource.Factory<Int, Notification>

}
