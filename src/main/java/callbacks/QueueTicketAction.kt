package callbacks

import app.navigation.admission.directions.admissionDirections
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import com.beldavik.old.main.notifications.NotificationListFragment

/**
 * The accept (which 0) and decline (which 1) buttons of a freed-place notification: both open the
 * ticket's session, which then takes the place from the queue or offers to cancel the ticket.
 */
class QueueTicketAction(private val which: Int, private val fragment: NotificationListFragment) :
    (Notification) -> Unit {

    override fun invoke(notification: Notification) {
        val ticket = notification.resourceObject as Ticket
        fragment.navController()?.navigate(
            admissionDirections(ticket.evteNorId, ticket.admissionId, ticket.id).setAction(
                if (which == 0) AdmissionFragment.Action.BOOK_FROM_QUEUE else AdmissionFragment.Action.SUGGEST_CANCEL
            )
        )
    }
}
