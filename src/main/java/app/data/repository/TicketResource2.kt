/*
 * Reads one ticket by id from the ticket table, fetches it from the API and saves it there.
 * shouldFetch answers true whatever the cache holds or the flag says.
 */
package app.data.repository

import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Ticket

class TicketResource2(private val ticketId: String)
        : NetworkBoundResource<Ticket>() {

    override fun createCall() = TicketRepository.api.getTicket(ticketId)

    override fun loadFromDb(item: Ticket?) = TicketRepository.database.ticketDao().get(ticketId)

    override fun shouldFetch(item: Ticket?, forceFetch: Boolean) = true

    override fun saveCallResult(item: Ticket) {
        TicketRepository.database.ticketDao().insert(item)
    }

}
