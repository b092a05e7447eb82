/*
 * Forwards each emitted Boolean, possibly null, to the list screen, which shows or hides its
 * empty-state view.
 */
package app.navigation.tickets

import androidx.lifecycle.Observer

class RefreshingObserver <T>(private val fragment: TicketListFragment):Observer<T>{

    override fun onChanged(t: T) {
        fragment.screen<TicketListFragment.TicketListView>().setEmptyVisibility(t as Boolean?)
    }
}
