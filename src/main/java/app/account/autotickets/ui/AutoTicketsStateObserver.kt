/*
 * Reflects a Resource's status on the fragment's screen. Loading shows the spinner, error hides it
 * and shows the error, and success refreshes the current auto-ticket source and hides the spinner.
 * Null values and other statuses change nothing.
 */
package app.account.autotickets.ui

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.main.account.tickets.autoTickets.AutoTicketListFragment

internal class AutoTicketsStateObserver<T>(private val fragment: AutoTicketListFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        val res: Resource<*>? = value as Resource<*>?
        if (res != null) {
            when (res.status) {
                ResourceStatus.LOADING -> fragment.screen
                    .showLoading()
                ResourceStatus.ERROR -> {
                    fragment.screen
                        .hideLoading()
                    fragment.screen
                        .showError(res.error)
                }
                ResourceStatus.SUCCESS -> {
                    // The safe calls skip the refresh when no source or refresh callback exists
                    // yet.
                    fragment.viewModel.autoTickets.value?.refreshCallback?.refresh()
                    fragment.screen
                        .hideLoading()
                }
                else -> {}
            }
        }
    }

}
