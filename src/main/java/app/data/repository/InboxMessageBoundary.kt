/*
 * Pages inbox messages: each page is fetched from the API and inserted into the inbox message
 * table, while the paged list itself is built from a DAO data source for one pagination type.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.InboxMessage
import retrofit2.Call

class InboxMessageBoundary(pageSize: Int) : PagedResource<InboxMessage>(pageSize = pageSize) {
    override fun onPageItemsLoaded(collection: List<InboxMessage>) = InboxRepository.database.inboxMessageDao().insertAll(collection)

    override fun fetchPage(offset: Int, limit: Int?): Call<Page<InboxMessage>> {
        // The offset argument goes out as the API's page parameter.
        return InboxRepository.api.getInboxMessages(page = offset, pageSize = limit)
    }

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, InboxMessage> {
        return InboxRepository.database.inboxMessageDao().getPagingSource(paginationType)
    }

}
