/*
 * Passes each emitted value, cast to a paged list of tickets, to the fragment's adapter so the
 * rows follow the latest page data.
 */
package app.navigation.tickets

import androidx.lifecycle.Observer
import androidx.paging.PagedList

import com.beldavik.old.core.data.local.model.Ticket

class PagingDataObserver <T>(private val fragment: TicketListFragment):Observer<T>{

    override fun onChanged(t: T) {
      fragment.adapter.submitList(t as PagedList<Ticket>?)
    }
}
