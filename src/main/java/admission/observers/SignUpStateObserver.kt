/*
 * Final stage of the booking-button chain, turning the evteNor building result into the button
 * state published on bookingState. Loaded data gives SIGN_UP when the building allows app signup
 * and HIDDEN otherwise. If the building result has no data but the triggering subscription result
 * was an error, the button is hidden.
 */
package admission.observers

import admission.observers.AdmissionViewModel.AdmissionButtonState
import androidx.lifecycle.Observer
import com.beldavik.old.core.data.local.model.EvteNor
import app.network.result.Resource
import app.data.resource.ResourceStatus

class SignUpStateObserver(
    private val parent: EvteNorResultObserver,
    private val triggerResource: Resource<*>
) :
    Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        val hide = AdmissionButtonState.HIDDEN
        val success = ResourceStatus.SUCCESS
        val viewModel = parent.parent.parent.viewModel
        when {
            resource.status == success && resource.data != null -> {
                // Detached only on success; the error branch keeps observing, so later building
                // data can still replace the hidden state.
                viewModel.bookingState.removeSource(viewModel.evteNorLiveData)
                val buildingData = resource.data as EvteNor
                // A null or false allowAppSignup both give HIDDEN.
                val buttonState = if (buildingData.allowAppSignup == true) {
                    AdmissionButtonState.SIGN_UP
                } else {
                    hide
                }
                viewModel.bookingState.value = Resource(
                    success, buttonState, null
                )
            }
            // Reached when the building result has no data and the trigger was a server-not-found
            // error; an empty-success trigger publishes nothing here.
            triggerResource.status == ResourceStatus.ERROR -> {
                parent.parent.parent.viewModel.bookingState.value = Resource(
                    success, hide, null
                )
            }
        }
    }

}
