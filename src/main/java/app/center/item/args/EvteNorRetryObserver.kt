/*
 * Handles the subscription result for the EvteNor id. A found subscription clears the sign-in
 * gate. An empty success or a SERVER_NOT_FOUND error falls back to the EvteNor's sign-up setting.
 * LOADING and other errors change nothing.
 */
package app.center.item.args

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.network.result.Resource

class EvteNorRetryObserver(
    val owner: CenterItemViewModel,
    private val source: LiveData<*>
) : Observer<Resource<*>?> {
    override fun onChanged(branchResource: Resource<*>?) {
        if (branchResource?.status == ResourceStatus.SUCCESS && branchResource.data != null) {
            owner.signInState.removeSource(source)
            // Null data tells updatePurchaseAction to use the stock-based availability state.
            owner.signInState.value = Resource(ResourceStatus.SUCCESS, null, null)
        } else if (branchResource?.status == ResourceStatus.SUCCESS && branchResource.data == null ||
            branchResource?.status == ResourceStatus.ERROR && branchResource.error?.type == ApiError.ErrorCode.SERVER_NOT_FOUND
        ) {
            // Fall back to the branch building's sign-up setting.
            owner.signInState.removeSource(source)
            // MediatorLiveData rejects re-adding a source with a different observer, so any
            // earlier registration of evteNor is dropped first.
            owner.signInState.removeSource(owner.evteNor)
            owner.signInState.addSource(
                owner.evteNor,
                SignUpAvailabilityObserver(this, branchResource)
            )
        }
    }
}
