/*
 * Works out what the purchase button should offer for one store item. It does so from the item's
 * stock, whether pending items exist, the subscription for evteNorId and, as a fallback, the
 * EvteNor's sign-up setting. Item fields are mapped from the centerItem resource into separate
 * LiveData values for the screen. signInState and availabilityState are MediatorLiveData written
 * by the observer classes in this package. purchaseAction merges the two through
 * updatePurchaseAction. init calls checkSignInStatus first, so signInState already holds LOADING
 * when purchaseAction starts listening to it.
 */
package app.center.item.args

import android.net.Uri
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.Transformations
import app.data.viewmodel.BaseViewModel
import app.data.repository.EvteNorRepository
import app.data.repository.CenterItemRepository
import app.data.repository.PendingCountRepository
import app.data.repository.SubscriptionRepository
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.CenterItem

class CenterItemViewModel(centerItemId: String, private val evteNorId: String) :
    BaseViewModel() {
    companion object {
        // A successful sign-in state without data falls back to the availability state.
        private fun updatePurchaseAction(
            viewModel: CenterItemViewModel,
            signInResource: Resource<PurchaseState>?,
            availabilityResource: Resource<PurchaseState>?
        ) {
            // Only LOADING and SUCCESS sign-in states change purchaseAction; ERROR or a null
            // resource leaves its last value. Example: sign-in SUCCESS with SIGN_IN gives SIGN_IN
            // whatever the stock. Sign-in SUCCESS with null data and a stock of 3 copies the
            // availability state, giving AVAILABLE.
            when {
                signInResource?.status == ResourceStatus.LOADING ->
                    viewModel.purchaseAction.value = Resource(ResourceStatus.LOADING, null, null)
                signInResource?.status == ResourceStatus.SUCCESS -> signInResource.data?.let {
                    viewModel.purchaseAction.value = Resource(ResourceStatus.SUCCESS, it, null)
                } ?: viewModel.purchaseAction.setValue(availabilityResource)
            }
        }
    }

    enum class PurchaseState {
        SIGN_IN, SIGN_UP, AVAILABLE, OUT_OF_STOCK
    }

    object StockMapper : Function<Resource<CenterItem>, Int?> {
        override fun apply(input: Resource<CenterItem>): Int? = input.data?.stock
    }

    val centerItemId = MutableLiveData(centerItemId)
    val centerItem = CenterItemRepository.observeCenterItem(centerItemId)
    val evteNor = EvteNorRepository.getEvteNorById(evteNorId)

    /**
     * Written by checkSignInStatus and by the retry and sign-up observers. SUCCESS with null data
     * means purchaseAction should defer to availabilityState.
     */
    val signInState = MediatorLiveData<Resource<PurchaseState>>()
    /**
     * Set by StockObserver from the mapped stock value.
     */
    val availabilityState = MediatorLiveData<Resource<PurchaseState>>()
    val purchaseAction = MediatorLiveData<Resource<PurchaseState>>()

    object ImageUrlMapper : Function<Resource<CenterItem>, Uri?> {
        override fun apply(input: Resource<CenterItem>): Uri? {
            return input.data?.image?.imageUrl
        }
    }

    /**
     * Reads one text field through extractor and yields null while the resource has no data, like
     * the other mappers here.
     */
    class CenterItemTextMapper(private val extractor: (item: CenterItem) -> String?) :
        Function<Resource<CenterItem>, String?> {
        companion object {
            val captionMapper = CenterItemTextMapper { it.captionForCustomers }
            val displayPriceMapper = CenterItemTextMapper { it.getDisplayPrice() }
            val descriptionMapper = CenterItemTextMapper { it.description }
        }

        override fun apply(input: Resource<CenterItem>): String? = input.data?.let(extractor)
    }

    object HighlightedMapper : Function<Resource<CenterItem>, Boolean?> {
        override fun apply(input: Resource<CenterItem>): Boolean? = input.data?.highlighted
    }

    val imageUrl = Transformations.map(centerItem, ImageUrlMapper)
    val caption = Transformations.map(centerItem, CenterItemTextMapper.captionMapper)
    val displayPrice = Transformations.map(centerItem, CenterItemTextMapper.displayPriceMapper)
    val highlighted = Transformations.map(centerItem, HighlightedMapper)
    val description = Transformations.map(centerItem, CenterItemTextMapper.descriptionMapper)
    val stock = Transformations.map(centerItem, StockMapper)

    /**
     * Index 0 means the changed value is signInState and index 1 means availabilityState. The
     * other input is read from its current value, so a change to either one recomputes
     * purchaseAction.
     */
    class ResourceObserver(private val index: Int, private val owner: CenterItemViewModel) :
        Observer<Resource<PurchaseState>?> {
        override fun onChanged(resource: Resource<PurchaseState>?) {
            when (index) {
                0 -> updatePurchaseAction(owner, resource, owner.availabilityState.value)
                1 -> updatePurchaseAction(owner, owner.signInState.value, resource)
                else -> throw NullPointerException()
            }
        }
    }

    init {
        checkSignInStatus()
        availabilityState.addSource(stock, StockObserver(this))
        purchaseAction.addSource(signInState, ResourceObserver(0, this))
        purchaseAction.addSource(availabilityState, ResourceObserver(1, this))
    }

    fun checkSignInStatus() {
        // Stays LOADING until the pending-items chain below settles, so purchaseAction reports
        // LOADING in the meantime.
        signInState.value = Resource(ResourceStatus.LOADING, null, null)

        signInState.addSource(
            PendingCountRepository.hasPendingItems(),
            object : Observer<Boolean> {
                private var subscriptionSource: LiveData<*>? = null

                override fun onChanged(hasPendingItems: Boolean) {
                    // Each new pending-items value drops the previous subscription source, so at
                    // most one subscription feeds signInState.
                    subscriptionSource?.let { signInState.removeSource(it) }
                    subscriptionSource = null
                    if (hasPendingItems) {
                        // EvteNorRetryObserver handles the subscription result and may switch to
                        // the EvteNor sign-up check.
                        SubscriptionRepository.observeSubscription(evteNorId).run {
                            subscriptionSource = this
                            signInState.addSource(
                                this,
                                EvteNorRetryObserver(this@CenterItemViewModel, this)
                            )
                        }
                    } else {
                        // With no pending items the sign-in result is final and stock is not
                        // consulted.
                        signInState.value =
                            Resource(ResourceStatus.SUCCESS, PurchaseState.SIGN_IN, null)
                    }
                }
            })
    }
}
