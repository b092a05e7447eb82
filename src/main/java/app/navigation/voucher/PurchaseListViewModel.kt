/*
 * Builds the purchase list from subscriptionId by passing it to switchMap with one shared
 * function. That function maps each id to the result of a new PurchaseListResource, and maps a
 * null id to a freshly constructed ValueLiveData.
 */
package app.navigation.voucher

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.PurchaseListResource
import app.data.resource.ValueLiveData
import app.data.viewmodel.BaseViewModel
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseListViewModel : BaseViewModel() {

    val subscriptionId = MutableLiveData<String>()

    val purchases: LiveData<Resource<List<Purchase>>> = Transformations.switchMap(subscriptionId, SubscriptionSwitchFunction.Companion.instance)

    private class SubscriptionSwitchFunction : Function<String, LiveData<Resource<List<Purchase>>>> {

        override fun apply(input: String?): LiveData<Resource<List<Purchase>>> {
            // A null id gives a new ValueLiveData, so no resource lookup is started.
            return input?.let { PurchaseListResource(it).result } ?: ValueLiveData()
        }

        companion object {

            /**
             * One instance is shared because apply reads nothing but its input.
             */
            val instance = SubscriptionSwitchFunction()
        }
    }
}
