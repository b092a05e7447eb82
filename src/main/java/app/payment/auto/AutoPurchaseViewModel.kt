/*
 * Exposes a paged list of purchases for the subscription id set from outside. Setting
 * subscriptionId builds a new ResourceSource, and purchases and status each switch into that
 * source's own data and status streams, so both follow the latest subscription.
 */
package app.payment.auto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.paging.PagedList
import app.data.repository.PurchasePagedSource
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.Purchase

class AutoPurchaseViewModel : BaseViewModel() {

    val subscriptionId = MutableLiveData<String>()

    /**
     * A new PurchasePagedSource, with the fixed argument 20, is built for every subscriptionId
     * value, and only its resource is kept.
     */
    val autoPurchases: LiveData<ResourceSource<Purchase>> = Transformations.map(subscriptionId) {
        PurchasePagedSource(it, 20).resource
    }

    /**
     * Switching rather than mapping drops the previous source's list when a new subscription id
     * replaces it.
     */
    val purchases: LiveData<PagedList<Purchase>> = Transformations.switchMap(autoPurchases) { it.data }

    val status: LiveData<ResourceStatus> = Transformations
            .switchMap(autoPurchases) { it.status }
}
