package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Ticket

/** Hands a ticket request's answer to the view model, then detaches once it is final. */
class BookTicketObserver(
    private val viewModel: AdmissionViewModel,
    private val source: LiveData<*>
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        @Suppress("UNCHECKED_CAST")
        viewModel.onTicketsResult(resource as Resource<List<Ticket>>?)
        if (resource != null && resource.status != ResourceStatus.LOADING) {
            viewModel.bookButtonSource.removeSource(source)
        }
    }
}
