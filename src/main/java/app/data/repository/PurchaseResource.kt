package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Purchase
import retrofit2.Call

/**
 * Purchase by purchaseId, cached through the purchase DAO.
 */
class PurchaseResource(private val purchaseId: String) : NetworkBoundResource<Purchase>() {
    override fun createCall(): Call<Purchase> = PurchaseSource.api.getPurchase(purchaseId)

    override fun loadFromDb(item: Purchase?): LiveData<Purchase> = PurchaseSource.database.purchaseDao().get(purchaseId)

    override fun saveCallResult(item: Purchase) {
        PurchaseSource.database.purchaseDao().insert(item)
    }

    /**
     * Goes to the network only when hasCache is true.
     */
    override fun shouldFetch(data: Purchase?, hasCache: Boolean): Boolean = hasCache
}
