/*
 * Paged tickets of the AutoTicket type for sourceId. Each page is fetched with
 * getSuscriptionAutoTickets and inserted through the auto ticket DAO. The pages that are shown
 * come from the DAO's DataSource factory for the given pagination type.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.AutoTicket
import retrofit2.Call

class AutoTicketPagingSource(private val sourceId: String, pageSize: Int) : PagedResource<AutoTicket>(pageSize) {
    override fun onPageItemsLoaded(collection: List<AutoTicket>) {
        AdmissionTicketSource.database.autoTicketDao().insertAll(collection)
    }

    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<AutoTicket>> {
        // pageSize is nullable and goes to the API call exactly as received.
        return AdmissionTicketSource.api.getSuscriptionAutoTickets(sourceId, page, pageSize)
    }

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, AutoTicket> {
        return AdmissionTicketSource.database.autoTicketDao().get(paginationType)
    }

}
