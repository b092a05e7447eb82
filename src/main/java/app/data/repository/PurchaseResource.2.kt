package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import app.data.resource.ValueLiveData
import com.beldavik.old.core.data.local.model.Purchase

class PurchaseResource(private val purchaseId : String) : NetworkBoundResource<Purchase>(){

    override fun createCall(): p0.d<Purchase> {
        return CenterItemRepository.api.getPurchase(purchaseId)
    }

    override fun loadFromDb(item: Purchase?): LiveData<Purchase> {
        // Without a purchase, or with one lacking an id, an empty ValueLiveData is returned
        // instead of a database query.
        return when (item != null) {
            true -> item?.id?.let { CenterItemRepository.database.purchaseDao().get(it) }?:ValueLiveData()
            else -> ValueLiveData()
        }

    }

    override fun saveCallResult(item: Purchase) {
        CenterItemRepository.database.purchaseDao().insert(item)
    }

    /**
     * Always refetched, whatever is cached or the flag says.
     */
    override fun shouldFetch(item: Purchase?, shouldFetch: Boolean): Boolean = true

}
