/*
 * Sends the query, the status and the two optional flags to the admission-ticket creation call,
 * then inserts the returned tickets into the ticket table. Nothing is read from the cache first.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Ticket

class TicketSearchResource(
    private val query: String,
    private val status: String,
    private val includeArchived: Boolean?,
    private val onlyOpen: Boolean?
): NetworkOnlyResource<List<Ticket>>() {

    override fun createCall() = TicketRepository.api.createAdmissionTicket(query, status, includeArchived, onlyOpen)
    override fun saveCallResult(item: List<Ticket>) {
        TicketRepository.database.ticketDao().insertAll(item)
    }

}
