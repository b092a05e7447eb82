/*
 * Stores a ticket id in the view model from the first successful ticket resource that has data.
 */
package admission.observers

import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.Ticket

internal class TicketIdObserver(
    private val viewModelHolder: AdmissionViewModel.ViewModelHolder
) : Observer<Resource<*>?> {
    override fun onChanged(res: Resource<*>?) {
        if (res?.status == ResourceStatus.SUCCESS && res.data != null) {
            // An id that is already set is kept, so later ticket updates never overwrite it.
            if (viewModelHolder.viewModel.ticketId.value == null) {
                viewModelHolder.viewModel.ticketId.value = (res.data as Ticket).id
            }
        }
    }
}
