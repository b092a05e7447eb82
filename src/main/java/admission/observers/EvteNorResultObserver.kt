/*
 * Second stage of the booking-button chain that CommentObserver starts, reading the subscription
 * result to decide the next step. A successful result with data ends the chain by publishing a
 * success with no button state. An empty success or a server-not-found error hands bookingState
 * over to evteNorLiveData under a SignUpStateObserver. Any other result, including loading, is
 * ignored and the observer stays attached.
 */
package admission.observers

import androidx.lifecycle.Observer
import app.network.result.ApiError
import app.network.result.Resource
import app.data.resource.ResourceStatus

/**
 * Clears the button state when the result has data, otherwise falls back to the branch building
 */
class EvteNorResultObserver(val parent: CommentObserver) :
    Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        val success = ResourceStatus.SUCCESS
        when {
            resource != null && resource.status == success && resource.data != null -> {
                val viewModel = parent.parent.viewModel
                // Detached before publishing so later subscription updates cannot overwrite this
                // value.
                viewModel.bookingState.removeSource(viewModel.subscriptionLiveData)
                viewModel.bookingState.value = Resource(
                    success,
                    null, null
                )
            }
            resource != null && (resource.status == success && resource.data == null ||
                    resource.status == ResourceStatus.ERROR &&
                    resource.error?.type == ApiError.ErrorCode
                        .SERVER_NOT_FOUND) ->
            {
                val viewModel = parent.parent.viewModel
                viewModel.bookingState.removeSource(viewModel.subscriptionLiveData)
                // Removed first because addSource rejects a source already registered with another
                // observer.
                viewModel.bookingState.removeSource(viewModel.evteNorLiveData)
                // The triggering resource is passed along so SignUpStateObserver can tell an error
                // trigger from an empty success.
                viewModel.bookingState.addSource(
                    viewModel.evteNorLiveData,
                    SignUpStateObserver(
                        this,
                        resource
                    )
                )
            }
        }
    }
}
