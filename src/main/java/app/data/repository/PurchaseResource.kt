package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.data.resource.NetworkBoundResource
import app.data.resource.ValueLiveData
import com.beldavik.old.core.data.local.model.Purchase
import retrofit2.Call

/**
 * Purchase by purchaseId, cached through the purchase DAO. With centerItem, purchaseId is a center
 * item id instead: the item is bought and the purchase that comes back is read by its own id.
 */
class PurchaseResource(private val purchaseId: String, private val centerItem: Boolean = false) : NetworkBoundResource<Purchase>() {
    override fun createCall(): Call<Purchase> =
        if (centerItem) CenterItemRepository.api.purchaseCenterItem(purchaseId) else InvoiceRepository.api.getPurchase(purchaseId)

    // NetworkBoundResource's constructor makes the first call before purchaseId and centerItem are
    // set; the read waits for the posted value, so it sees them and a cached purchase is found.
    override fun loadFromDb(item: Purchase?): LiveData<Purchase> = ValueLiveData(Unit).switchMap {
        if (!centerItem) InvoiceRepository.database.purchaseDao().get(purchaseId) else {
            // Without a purchase, or with one lacking an id, an empty ValueLiveData is returned
            // instead of a database query.
            when (item != null) {
                true -> item?.id?.let { CenterItemRepository.database.purchaseDao().get(it) }?:ValueLiveData()
                else -> ValueLiveData()
            }
        }
    }

    override fun saveCallResult(item: Purchase) {
        InvoiceRepository.database.purchaseDao().insert(item)
    }

    /**
     * Goes to the network only when hasCache is true; a center item purchase is always sent.
     */
    override fun shouldFetch(data: Purchase?, hasCache: Boolean): Boolean = centerItem || hasCache
}
