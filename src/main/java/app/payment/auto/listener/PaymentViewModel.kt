/*
 * Collects one purchase, its subscription payment and its branch, and turns them into display
 * fields for a payment screen. Posting an id to purchaseIdTrigger starts the chain. purchaseById
 * feeds evteNorId, the display fields and, for "inapp" purchases, suscriptionPaymentResource. That
 * resource in turn feeds purchaseBySuscription, the same display fields, evteNor and the two
 * flows. Because both sources write the same MediatorLiveData fields, whichever emits last wins.
 * buildPaymentParams reads current values only, so it gives non-empty strings only once the
 * payment and the branch have loaded.
 */
package app.payment.auto.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.lifecycle.asFlow
import app.data.viewmodel.BaseViewModel
import app.data.repository.EvteNorRepository
import app.data.repository.CenterItemRepository
import app.data.repository.PurchaseResource
import app.data.repository.PurchaseResource2
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.feed.model.PaymentMethod2 as PaymentMethodType
import app.network.result.Resource
import app.result.SingleEvent
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.SuscriptionPayment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import java.util.Locale
import org.joda.time.format.DateTimeFormat

/**
 * Nothing loads until purchaseIdTrigger gets a value.
 */
class PaymentViewModel : BaseViewModel() {

    /**
     * A var, so processingState emits whichever instance is assigned when a successful payment
     * arrives, not the one present at construction.
     */
    var isProcessing = SingleEvent(false)
    /**
     * Each new id switches purchaseById to a fresh PurchaseResource.
     */
    val purchaseIdTrigger = MutableLiveData<String>()
    val evteNorId = MediatorLiveData<String>()
    val suscriptionPaymentResource = MediatorLiveData<Resource<SuscriptionPayment>>()
    /**
     * Resources without data are dropped. paid is checked first, so a paid payment is PAID even if
     * statusMessage is "requires_action". For example, paid=false with "requires_action" gives
     * UNAUTHORIZED, and paid=false with any other message gives PENDING.
     */
    val paymentStatus = suscriptionPaymentResource
        .asFlow()
        .mapNotNull { it.data }
        .map {
            when {
                it?.paid == true -> PaymentStatus.PAID
                it?.statusMessage == "requires_action" -> PaymentStatus.UNAUTHORIZED
                else -> PaymentStatus.PENDING
            }
        }

    /**
     * Emits only for SUCCESS resources that carry data; LOADING and ERROR emissions are skipped.
     */
    val processingState = suscriptionPaymentResource
        .asFlow()
        .filter { it.status == ResourceStatus.SUCCESS }
        .filter { it.data != null }
        .map { isProcessing }

    val caption = MediatorLiveData<String>()
    val price = MediatorLiveData<String>()
    val createdDate = MediatorLiveData<String>()
    val paidDate = MediatorLiveData<String>()
    val refunded = MediatorLiveData<Boolean>()
    val paymentMethod = MediatorLiveData<PaymentMethodType?>()
    val centerItem = MediatorLiveData<Resource<CenterItem>>()
    val evteNor = MediatorLiveData<Resource<EvteNor>>()
    // Targets of the payment forwarders (BuildingForwarder, CardForwarder, PaymentInfoForwarder...).
    val buildingItem = MutableLiveData<Resource<*>?>()
    val cardFormItem = MutableLiveData<Resource<*>?>()
    val purchaseItem = MutableLiveData<Resource<*>?>()
    /**
     * A null id falls back to ValueLiveData() instead of a repository load.
     */
    val purchaseById: LiveData<Resource<Purchase>> = Transformations.switchMap(purchaseIdTrigger) { id ->
        id?.let { PurchaseResource(it).result } ?: ValueLiveData()
    }

    /**
     * Only SUCCESS resources with data load a purchase, and that data's resourceId must be
     * non-null or the !! throws. Any other status switches to ValueLiveData().
     */
    val purchaseBySuscription: LiveData<Resource<Purchase>> = Transformations.switchMap(suscriptionPaymentResource) { resource ->
        if (resource?.status == ResourceStatus.SUCCESS) {
            resource.data?.let { PurchaseResource(it.resourceId!!).result } ?: ValueLiveData()
        } else {
            ValueLiveData()
        }
    }
    /**
     * During LOADING the field shows ""; after loading, a missing name also becomes "".
     */
    val branchName = Transformations.map(evteNor) {
        if (it?.status != ResourceStatus.LOADING) {
            it?.data?.name ?: ""
        } else {
            ""
        }
    }
    val branchVatNumber = Transformations.map(evteNor) {
        if (it?.status != ResourceStatus.LOADING) {
            it?.data?.invoiceVatNumber ?: ""
        } else {
            ""
        }
    }
    val branchInvoiceName = Transformations.map(evteNor) {
        if (it?.status != ResourceStatus.LOADING) {
            it?.data?.invoiceName ?: ""
        } else {
            ""
        }
    }
    /**
     * Unlike name and VAT fields, address has no "" fallback, so it is "" while loading but can be
     * null after loading.
     */
    val branchAddress = Transformations.map(evteNor) {
        if (it?.status != ResourceStatus.LOADING) {
            it?.data?.address
        } else {
            ""
        }
    }
    /**
     * Same as address: phone can be null once loading has finished.
     */
    val branchPhone = Transformations.map(evteNor) {
        if (it?.status != ResourceStatus.LOADING) {
            it?.data?.phone
        } else {
            ""
        }
    }

    init {
        // A null resource is ignored here
        evteNorId.addSource(purchaseById) {
            try {
                // The id may be null here; the evteNorId observer that loads the branch skips null
                // values.
                evteNorId.value = it.data?.evteNorId
            } catch (e: NullPointerException) {
            }
        }

        suscriptionPaymentResource.addSource(purchaseById) {
            // Only a successful "inapp" purchase attaches PurchaseResource2, keyed by the purchase
            // id, and its emissions become the subscription payment resource.
            if (it.status == ResourceStatus.SUCCESS && it.data?.paymentMethod == "inapp") {
                suscriptionPaymentResource.addSource(
                    PurchaseResource2(it.data!!.id).result
                ) {
                    suscriptionPaymentResource.value = it
                }
            }
        }

        caption.addSource(suscriptionPaymentResource) {
            // LOADING and null values are skipped, so an earlier caption stays visible until a
            // loaded one replaces it.
            if (it != null && it.status != ResourceStatus.LOADING) {
                it.data?.caption?.let { caption.value = it }
            }
        }

        price.addSource(suscriptionPaymentResource) {
            if (it != null && it.status != ResourceStatus.LOADING) {
                it.data?.stringPrice?.let { price.value = it }
            }
        }

        createdDate.addSource(suscriptionPaymentResource) {
            if (it != null) {
                it.data?.createdAt?.let {
                    // Formatted in the medium date-time style of the device's default locale.
                    createdDate.value = DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(it)
                }
            }
        }

        paidDate.addSource(suscriptionPaymentResource) {
            // The resource itself is not null-checked here, unlike createdDate.
            it.data?.paidAt?.let {
                paidDate.value = DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(it)
            }
        }

        refunded.addSource(suscriptionPaymentResource) {
            it.data?.isRefunded()?.let { refunded.value = it }
        }

        caption.addSource(purchaseById) {
            if (it != null && it.status != ResourceStatus.LOADING) {
                // Unlike the payment source, this writes even a null caption, clearing any value
                // set from the payment.
                caption.value = it.data?.caption
            }
        }

        price.addSource(purchaseById) {
            if (it != null && it.status != ResourceStatus.LOADING) {
                it.data?.getStringPrice()?.let { price.value = it }
            }
        }

        createdDate.addSource(purchaseById) {
            // Set on every emission, LOADING included, so a purchase without createdAt clears the
            // field.
            createdDate.value = it?.data?.createdAt?.let {
                DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(it)
            }
        }

        paidDate.addSource(purchaseById) {
            paidDate.value = it?.data?.paidAt?.let {
                DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(it)
            }
        }

        refunded.addSource(purchaseById) {
            it?.data?.refunded?.let { refunded.value = it }
        }

        paymentMethod.addSource(purchaseById) {
            it?.data?.paymentMethod
                ?.let { p -> paymentMethod.value = PaymentMethodType.values().firstOrNull { it.value == p } }
        }

        centerItem.addSource(purchaseBySuscription) {
            if (it?.status == ResourceStatus.SUCCESS) {
                it.data?.let { purchase ->
                    if (CenterItem::class.java.simpleName == purchase.resourceType) {
                        centerItem.addSource(
                            CenterItemRepository.observeCenterItem(purchase.resourceId!!)
                        ) { centerItem.value = it }
                    }
                }
            }
        }

        // The same lookup as above, driven by the purchase loaded by id instead of the one from
        // the payment.
        centerItem.addSource(purchaseById) {
            if (it?.status == ResourceStatus.SUCCESS) {
                it.data?.let { purchase ->
                    if (CenterItem::class.java.simpleName == purchase.resourceType) {
                        centerItem.addSource(
                            CenterItemRepository.observeCenterItem(purchase.resourceId!!)
                        ) { centerItem.value = it }
                    }
                }
            }
        }

        evteNor.addSource(suscriptionPaymentResource) {
            if (it != null && it.status == ResourceStatus.SUCCESS && it.data != null) {
                // Removing the payment source after the first success with data means the branch
                // lookup by subscription is attached only once. suscriptionId must be non-null
                // there.
                evteNor.removeSource(suscriptionPaymentResource)
                evteNor.addSource(
                    EvteNorRepository.getEvteNorBySubscription(it.data!!.suscriptionId!!)
                ) { evteNor.value = it }
            }
        }

        // Each non-null branch id attaches a lookup by id, whose results also write evteNor.
        evteNor.addSource(evteNorId) {
            if (it != null) {
                evteNor.addSource(
                    EvteNorRepository.getEvteNorById(it)
                ) { evteNor.value = it }
            }
        }
    }

    /**
     * Any value not yet loaded becomes an empty string rather than null, so callers must check for
     * "" before starting a payment.
     */
    fun buildPaymentParams(): SuscriptionPaymentParams {
        return SuscriptionPaymentParams(
            suscriptionPaymentMethodId = suscriptionPaymentResource.value?.data?.stripeId ?: "",
            suscriptionPaymentStripeSecret = suscriptionPaymentResource.value?.data?.stripeSecret ?: "",
            publishableKey = evteNor.value?.data?.stripePublishableKey ?: ""
        )
    }

    /**
     * Holds the payment method id and secret from the subscription payment, plus the branch's
     * publishable key.
     */
    data class SuscriptionPaymentParams(val suscriptionPaymentMethodId: String,
                                        val suscriptionPaymentStripeSecret: String,
                                        val publishableKey:String
    )
}
