package common.data.remote

import app.data.repository.PurchaseQueryResource

/** POST vouchers/{id}/purchase: buys an in-app voucher to book an admission (voucher id, admission id). */
typealias InAppVoucherPurchaseRequest = PurchaseQueryResource
