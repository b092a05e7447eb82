/*
 * Paged valid tickets for sourceId. Each page comes from getSuscriptionValidTickets and is
 * inserted through the ticket DAO. The shown pages come from the DAO's paging source for the
 * pagination type.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Ticket
import retrofit2.Call

class TicketPagingByTypeSource(private val sourceId: String, pageSize: Int) : PagedResource<Ticket>(pageSize) {
    override fun onPageItemsLoaded(collection: List<Ticket>) {
        AdmissionTicketSource.database.ticketDao().insertAll(collection)
    }

    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<Ticket>> {
        return AdmissionTicketSource.api.getSuscriptionValidTickets(sourceId, page, pageSize)
    }

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, Ticket> {
        // Same DAO factory as TicketPagingSource, so both differ only in the endpoint that fills
        // the table.
        return AdmissionTicketSource.database.ticketDao().getPagingSource(paginationType)
    }

}
