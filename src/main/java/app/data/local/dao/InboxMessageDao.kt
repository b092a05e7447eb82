/*
 * Declares a paged DataSource.Factory of InboxMessage rows for an id, a LiveData view of one
 * message by id, and a delete-all.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.InboxMessage

interface InboxMessageDao :
    BaseDao<InboxMessage> {
    fun getPagingSource(id: String): DataSource.Factory<Int, InboxMessage>

    fun observeById(id:String): LiveData<InboxMessage>

    fun deleteAll()
}
