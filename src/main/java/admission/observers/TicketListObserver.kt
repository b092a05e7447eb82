/*
 * Drives a cancel flow from a ticket-list LiveData. It republishes loading into the view model's
 * resource mediator, and on a final result it detaches the source and either cancels using the
 * first ticket or reports the error. The canceled flag ends up true on success and false on error.
 */
package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class TicketListObserver(
    private val viewModel: AdmissionViewModel,
    private val source: LiveData<Resource<*>>
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> {
                // A fresh loading resource with no data is posted, so the list itself never
                // reaches observers of the shared resource.
                viewModel.resource.value = Resource(ResourceStatus.LOADING, null, null)
            }
            ResourceStatus.SUCCESS -> {
                // Detaching on success and on error alike means no later list emission runs these
                // branches again.
                viewModel.resource.removeSource(source)
                // Uses only the first ticket in the list. A null or empty list passes nulls to cancel.
                viewModel.cancel(
                    (resource.data as List<Ticket>?)?.firstOrNull()?.admissionId,
                    (resource.data as List<Ticket>?)?.firstOrNull()?.id,
                    AdmissionFragment.Action.NONE
                )
                // canceled is set only after cancel has been requested.
                viewModel.canceled.value = true
            }
            ResourceStatus.ERROR -> {
                viewModel.resource.removeSource(source)
                // Only the error is carried over, and any data in the failed resource is dropped.
                viewModel.resource.value = Resource(ResourceStatus.ERROR, null, resource.error)
                viewModel.canceled.value = false
            }
            // A null resource is ignored and the source stays attached.
            null -> {}
        }
    }
}
