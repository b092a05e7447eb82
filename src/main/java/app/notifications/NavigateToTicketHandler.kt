/*
 * Navigates the fragment to the ticket detail destination built from the ticket's evteNorId,
 * admissionId and id; nothing happens when navController() returns null.
 */
package app.notifications

import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.main.notifications.NotificationListFragment
import app.util.CommonUtils

class NavigateToTicketHandler(private val fragment: NotificationListFragment):
    (Ticket) -> Unit {

    override fun invoke(ticket: Ticket) {
        // admissionId must be non-null once a controller exists, or the !! throws before
        // navigation.
        fragment.navController()?.navigate(
            CommonUtils.ticketDetail(
                ticket.evteNorId, ticket.admissionId!!, ticket.id)
        )
    }
}
