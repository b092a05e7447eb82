/*
 * Forwards a cancel-booking result into the view model's shared resource mediator, and once a
 * ticket comes back it asks the view model to cancel and sets the canceled title.
 */
package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.appContext
import app.network.result.Resource
import app.data.resource.ResourceStatus
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class CancelBookingObserver(
    private val viewModel: AdmissionViewModel,
    private val source: LiveData<Resource<*>>
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        // Every state, loading included, is republished before the status is checked.
        viewModel.resource.value = resource
        if (resource?.status == ResourceStatus.SUCCESS) {
            // Detaching on a final state stops this source from feeding the mediator again.
            viewModel.resource.removeSource(source)
            // Both the admission id and the ticket id come from the returned Ticket; null data
            // passes two nulls.
            viewModel.cancel(
                (resource.data as Ticket?)?.admissionId,
                (resource.data as Ticket?)?.id,
                AdmissionFragment.Action.NONE
            )
            viewModel.canceledTitle.value = appContext.getString(R.string.booking_result_canceled_title)
        } else if (resource?.status == ResourceStatus.ERROR) {
            // On error only the source is detached, because the error was already published above.
            viewModel.resource.removeSource(source)
        }
    }
}
