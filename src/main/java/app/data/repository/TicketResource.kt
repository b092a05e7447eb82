/*
 * Single ticket by ticketId: read from the ticket DAO, fetched with getTicket and inserted back.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Ticket
import retrofit2.Call

class TicketResource(private val ticketId: String) : NetworkBoundResource<Ticket>() {
    override fun createCall(): Call<Ticket> = AdmissionTicketSource.api.getTicket(ticketId)

    override fun loadFromDb(item: Ticket?): LiveData<Ticket> = AdmissionTicketSource.database.ticketDao().get(ticketId)

    override fun saveCallResult(item: Ticket) {
        AdmissionTicketSource.database.ticketDao().insert(item)
    }

    /**
     * Fetches exactly when the base class passes hasCache as true.
     */
    override fun shouldFetch(data: Ticket?, hasCache: Boolean): Boolean = hasCache
}
