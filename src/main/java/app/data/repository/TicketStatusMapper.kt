/*
 * Turns a ticket resource into a ticket-state resource for an admission. It keeps the outer status
 * and replaces the ticket with BOOKED, AT_QUEUE or AVAILABLE.
 */
package app.data.repository

import androidx.arch.core.util.Function
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.Ticket

// Maps a ticket's status onto the admission's ticket state; a missing ticket counts as available.
object TicketStatusMapper : Function<Resource<Ticket>?, Resource<Admission.TicketState>> {

    override fun apply(resource: Resource<Ticket>?): Resource<Admission.TicketState> {


        return when (resource?.status) {

            ResourceStatus.SUCCESS -> {
                val ticket = resource.data
                // For example, SUCCESS with a ticket at AT_QUEUE gives SUCCESS with AT_QUEUE, and
                // SUCCESS with no ticket gives AVAILABLE. Both when expressions must be
                // exhaustive, so a new Ticket.Status or ResourceStatus value will not compile
                // until it is handled.
                when(ticket?.status){

                    Ticket.Status.BOOKED ->
                        Resource(ResourceStatus.SUCCESS, Admission.TicketState.BOOKED, null)

                    Ticket.Status.AT_QUEUE ->
                        Resource(ResourceStatus.SUCCESS, Admission.TicketState.AT_QUEUE, null)

                    Ticket.Status.CANCELED,null ->
                        Resource(ResourceStatus.SUCCESS, Admission.TicketState.AVAILABLE, null)

                }

            }

            // Errors pass through with their error and no state.
            ResourceStatus.ERROR -> {
                Resource(ResourceStatus.ERROR, null, resource.error)
            }

            ResourceStatus.LOADING, null -> {
                Resource(ResourceStatus.LOADING, null, null)
            }

        }

    }

}
