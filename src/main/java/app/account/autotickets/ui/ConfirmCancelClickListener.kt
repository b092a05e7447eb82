/*
 * Positive-button handler of the cancel dialog. It asks the view model to cancel the ticket and
 * observes the result with AutoTicketsStateObserver. The observer is tied to the fragment's view
 * lifecycle, so updates stop once that view is destroyed.
 */
package app.account.autotickets.ui

import android.content.DialogInterface
import com.beldavik.old.core.data.local.model.AutoTicket
import com.beldavik.old.main.account.tickets.autoTickets.AutoTicketListFragment

internal class ConfirmCancelClickListener(
    private val listener: AutoTicketListFragment.AutoTicketListView,
    private val ticket: AutoTicket
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        listener.fragment.viewModel
            .cancelAutoTicket(ticket)
            .observe(
                listener.fragment.viewLifecycleOwner,
                AutoTicketsStateObserver(listener.fragment)
            )
    }

}
