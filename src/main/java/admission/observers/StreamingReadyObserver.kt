/*
 * Maps a ticket result to the join-online button: after detaching bookButtonSource from the given
 * mediator it publishes JOIN_ONLINE_SESSION for a streaming-ready ticket, otherwise HIDDEN, always
 * wrapped as SUCCESS.
 */
package admission.observers

import admission.observers.AdmissionViewModel.AdmissionButtonState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.beldavik.old.core.data.local.model.Ticket
import app.network.result.Resource
import app.data.resource.ResourceStatus

class StreamingReadyObserver(
    private val liveData: MediatorLiveData<Resource<AdmissionButtonState>>,
    private val viewModel: AdmissionViewModel
) : Observer<Resource<*>> {
    override fun onChanged(it: Resource<*>) {
        // Removed on the first update of any status, so only one result is ever used.
        liveData.removeSource(viewModel.bookButtonSource)
        var buttonState = AdmissionButtonState.HIDDEN
        // A null ticket, or a null or false timpStreamingReady flag, leaves the state HIDDEN.
        val ticket = it.data as Ticket?
        if (ticket?.timpStreamingReady ?: false) {
            buttonState = AdmissionButtonState.JOIN_ONLINE_SESSION
        }
        liveData.value = Resource(
            ResourceStatus.SUCCESS,
            buttonState,
            null
        )
    }
}
