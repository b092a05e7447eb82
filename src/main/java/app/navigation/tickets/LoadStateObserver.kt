/*
 * Maps each emitted ResourceStatus onto the list screen's loading indicator: LOADING shows it,
 * while ERROR and SUCCESS hide it.
 */
package app.navigation.tickets

import androidx.lifecycle.Observer

import app.data.resource.ResourceStatus

class LoadStateObserver <T>(private val fragment: TicketListFragment):Observer<T>{

    override fun onChanged(t: T) {
        // A null value or any other status reaches the empty branch and leaves the indicator
        // unchanged.
        when ((t as ResourceStatus?)) {
            ResourceStatus.ERROR -> fragment.screen<TicketListFragment.TicketListView>().hideLoading()
            ResourceStatus.SUCCESS -> fragment.screen<TicketListFragment.TicketListView>().hideLoading()
            ResourceStatus.LOADING -> fragment.screen<TicketListFragment.TicketListView>().showLoading()
            else -> {

            }
        }
    }
}
