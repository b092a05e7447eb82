/*
 * Network-only list of available or in-use purchases for purchaseId.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Purchase
import retrofit2.Call

class PurchaseListResource(private val purchaseId: String) : NetworkOnlyResource<List<Purchase>>() {
    override fun createCall(): Call<List<Purchase>> = InvoiceRepository.api.getSuscriptionPurchasesAvailableOrInUse(purchaseId)

    /**
     * Empty, so the fetched list is never stored locally.
     */
    override fun saveCallResult(item: List<Purchase>) {
    }
}
