/*
 * Drives a paged purchase list for one subscription, rebuilt whenever the payment-method filter
 * changes. Each filter value maps to a new PurchasePageSource, built from the filter's value.
 * purchases, purchasesStatus and isEmpty switch to that source's data, status and emptyStateData
 * streams, so they follow the latest filter.
 */
package app.payment.list

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.paging.PagedList
import app.data.repository.PurchasePageSource
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.data.viewmodel.BaseViewModel
import app.feed.model.PaymentMethod2
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseListViewModel(private val suscriptionId: String) : BaseViewModel() {

    /**
     * Starts at PaymentMethod2.ALL, so a source exists before any filter is picked; setting a new
     * value rebuilds the source.
     */
    val filter = MutableLiveData<PaymentMethod2>(PaymentMethod2.ALL)

    val purchasesResource: LiveData<ResourceSource<Purchase>> = Transformations.map(filter) {
        PurchasePageSource(suscriptionId, it.value, 20).resource
    }

    val purchases: LiveData<PagedList<Purchase>> = Transformations.switchMap(purchasesResource, PurchaseLiveDataMapper)

    val purchasesStatus: LiveData<ResourceStatus> = Transformations.switchMap(purchasesResource, PurchaseStatusMapper)

    val isEmpty: LiveData<Boolean> = Transformations.switchMap(purchasesResource, PurchaseDataMapper)

    /**
     * These mappers declare non-null input, unlike the discover mappers, and pass the source's
     * streams through unchanged.
     */
    object PurchaseLiveDataMapper : Function<ResourceSource<Purchase>, LiveData<PagedList<Purchase>>> {
        override fun apply(input: ResourceSource<Purchase>): LiveData<PagedList<Purchase>> = input.data
    }

    object PurchaseStatusMapper : Function<ResourceSource<Purchase>, LiveData<ResourceStatus>> {
        override fun apply(input: ResourceSource<Purchase>): LiveData<ResourceStatus> = input.status
    }

    object PurchaseDataMapper : Function<ResourceSource<Purchase>, LiveData<Boolean>> {
        override fun apply(input: ResourceSource<Purchase>): LiveData<Boolean> = input.emptyStateData
    }
}
