/*
 * Turns a Resource<Boolean> saying whether a ticket can be cancelled into screen feedback. Loading
 * shows the spinner, and error hides it and shows the error. On success the spinner is hidden and
 * the boolean picks a dialog. True offers a confirm dialog whose positive button starts the cancel
 * through ConfirmCancelClickListener and whose negative button does nothing; false shows an
 * explanation with a single acknowledge button. Null values and other statuses are ignored.
 */
package app.account.autotickets.ui

import android.app.Dialog
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.AutoTicket
import com.beldavik.old.main.account.tickets.autoTickets.AutoTicketListFragment

internal class TicketCancelObserver<T>(
    private val fragment: AutoTicketListFragment,
    private val ticket: AutoTicket?
) : Observer<T> {
    override fun onChanged(value: T) {
        val res: Resource<Boolean>? = value as Resource<Boolean>?
        if (res != null) {
            if (res.status === ResourceStatus.LOADING) {
                fragment.screen
                    .showLoading()
            } else if (res.status === ResourceStatus.SUCCESS) {
                fragment.screen
                    .hideLoading()
                // A SUCCESS value must carry non-null data, since the !! throws otherwise.
                val cancelable: Boolean = res.data!!
                if (cancelable) {
                    val screen = fragment.screen
                    val builder = MaterialAlertDialogBuilder(screen.context, R.style.AppTheme_Dialog_Alert)
                    builder.setTitle(R.string.auto_ticket_cancel_title)
                    builder.setMessage(R.string.auto_ticket_cancel_message)
                    // On this path the fragment's screen must be an AutoTicketListView and the
                    // ticket must be non-null, because the listener needs both to start the
                    // cancel.
                    builder.setPositiveButton(R.string.auto_ticket_cancel_confirm, ConfirmCancelClickListener(screen as AutoTicketListFragment.AutoTicketListView, ticket!!))
                    builder.setNegativeButton(R.string.auto_ticket_cancel_cancel, NoOpClickListener)
                    val dialog: Dialog = builder.create()
                    dialog.show()
                } else {
                    val screen = fragment.screen
                    val dialog: Dialog = MaterialAlertDialogBuilder(screen.context, R.style.AppTheme_Dialog_Alert)
                        .setTitle(R.string.auto_ticket_cancel_title)
                        .setMessage(R.string.info_message_autoticket_cancel_unable)
                        .setPositiveButton(fragment.getString(R.string.global_understood), OkClickListener)
                        .create()
                    dialog.show()
                }
            } else if (res.status === ResourceStatus.ERROR) {
                fragment.screen
                    .hideLoading()
                fragment.screen
                    .showError(res.error)
            }
        }
    }

}
