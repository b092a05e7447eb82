/*
 * Confirms attendance for one ticket through the API and inserts the ticket the server returns
 * into the ticket table.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Ticket

class TicketItemResource(private val ticketId: String) : NetworkOnlyResource<Ticket>() {

    override fun createCall() = TicketRepository.api.confirmTicketAttendance(ticketId)

    override fun saveCallResult(item: Ticket) {
        TicketRepository.database.ticketDao().insert(item)
    }

}
