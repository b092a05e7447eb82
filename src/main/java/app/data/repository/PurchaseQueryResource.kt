/*
 * Network-only call that buys a voucher for purchaseId and eventId.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Purchase
import retrofit2.Call

class PurchaseQueryResource(private val purchaseId: String, private val eventId: String) : NetworkOnlyResource<Purchase>() {
    override fun createCall(): Call<Purchase> = InvoiceRepository.api.purchaseVoucher(purchaseId, eventId)

    /**
     * Empty: the returned purchase is passed on but not stored.
     */
    override fun saveCallResult(item: Purchase) {

    }
}
