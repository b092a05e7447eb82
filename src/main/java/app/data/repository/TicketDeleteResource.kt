package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Ticket

/** DELETE tickets/{id}: cancels a booking or leaves the queue; the cancelled ticket is stored. */
class TicketDeleteResource(private val ticketId: String) : NetworkOnlyResource<Ticket>() {

    override fun createCall() = TicketRepository.api.deleteTicket(ticketId)

    override fun saveCallResult(item: Ticket) {
        TicketRepository.database.ticketDao().insert(item)
    }
}
