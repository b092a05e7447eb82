package app.navigation

/** action_global_paymentFragment: the detail of one purchase. */
fun purchaseDirections(purchaseId: String): PaymentDirections = app.util.CommonUtils.toPurchaseDetails(purchaseId)
