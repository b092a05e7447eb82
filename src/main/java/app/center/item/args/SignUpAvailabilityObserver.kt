/*
 * Sets the sign-in state from the EvteNor's allowAppSignup flag once it loads. True gives SIGN_UP
 * and false gives OUT_OF_STOCK, after which this observer detaches.
 */
package app.center.item.args

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.EvteNor

class SignUpAvailabilityObserver(
    private val wrapper: EvteNorRetryObserver,
    private val branchResource: Resource<*>
) :
    Observer<Resource<EvteNor>> {
    override fun onChanged(bookingResource: Resource<EvteNor>) {
        if (bookingResource.status == ResourceStatus.SUCCESS && bookingResource.data != null) {
            wrapper.owner.signInState.removeSource(wrapper.owner.evteNor)
            wrapper.owner.signInState.value =
                Resource(
                    ResourceStatus.SUCCESS,
                    if (bookingResource.data?.allowAppSignup == true) {
                        CenterItemViewModel.PurchaseState.SIGN_UP
                    } else {
                        CenterItemViewModel.PurchaseState.OUT_OF_STOCK
                    },
                    null
                )
        } else if (branchResource.status == ResourceStatus.ERROR) {
            wrapper.owner.signInState.value =
                Resource(ResourceStatus.SUCCESS, CenterItemViewModel.PurchaseState.OUT_OF_STOCK, null)
        }
    }
}
