/*
 * Creates TicketListViewModel with the given ticket type, ignoring which class is requested and
 * casting unchecked.
 */
package app.ticket.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TicketListViewModelFactory(private val type: Int?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TicketListViewModel(type) as T
    }
}
