/*
 * Fetches queue admission tickets for filterId, passing a fixed true flag, and inserts every
 * returned ticket into the ticket table.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Ticket

class TicketListResource(private val filterId: String)
    : NetworkOnlyResource<List<Ticket>>() {

    override fun createCall() = TicketRepository.api.getTicketAdmissionFromQueue(filterId, true)

    override fun saveCallResult(item: List<Ticket>) {
        TicketRepository.database.ticketDao().insertAll(item)
    }

}
