/*
 * Paged ticket history for sourceId. Each page comes from getSuscriptionTicketHistory and is
 * inserted through the ticket DAO. The displayed pages come from getPagingSource by pagination
 * type.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Ticket
import retrofit2.Call

class TicketPagingSource(private val sourceId: String, pageSize: Int) : PagedResource<Ticket>(pageSize) {
    override fun onPageItemsLoaded(collection: List<Ticket>) {
        AdmissionTicketSource.database.ticketDao().insertAll(collection)
    }

    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<Ticket>> {
        // pageSize may be null and goes to the API as given.
        return AdmissionTicketSource.api.getSuscriptionTicketHistory(sourceId, page, pageSize)
    }

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, Ticket> {
        return AdmissionTicketSource.database.ticketDao().getPagingSource(paginationType)
    }
}
