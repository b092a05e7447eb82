package common.data.remote

import app.data.repository.TicketRepository
import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Purchase

/**
 * POST vouchers/{id}/purchase: buys an in-app voucher to book an admission. The purchase is
 * stored; it stays unpaid until its payment goes through.
 */
class InAppVoucherPurchaseRequest(private val voucherId: String, private val admissionId: String) :
    NetworkOnlyResource<Purchase>() {

    override fun createCall() = TicketRepository.api.purchaseVoucher(voucherId, admissionId)

    override fun saveCallResult(item: Purchase) {
        TicketRepository.database.purchaseDao().insert(item)
    }
}
