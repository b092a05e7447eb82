/*
 * Waits for a successful cancel-check result, then detaches itself from the view model's
 * cancelBookingSource and publishes whether the booking may be cancelled, along with the raw
 * response.
 */
package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.TicketPredestroyResponse
import app.data.resource.ResourceStatus

class CancelableObserver(
    private val viewModel: AdmissionViewModel,
    private val source: LiveData<*>
) : Observer<Resource<*>> {
    override fun onChanged(updateResource: Resource<*>) {
        // Loading and error updates are ignored, so the observer stays attached until a success
        // arrives.
        if (updateResource.status == ResourceStatus.SUCCESS) {
            viewModel.cancelBookingSource.removeSource(source)
            // A success with null data yields cancelable false.
            val data = updateResource.data as TicketPredestroyResponse?
            viewModel.cancelable.value = data?.cancelable ?: false
            (viewModel.cancelBookingData as MutableLiveData<Any?>).value = updateResource.data
        }
    }

}
