/*
 * Accepts an in-app subscription payment by id through the API and stores the returned payment
 * record locally; no cached read comes before the call.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.SuscriptionPayment

class SuscriptionPaymentResource(private val paymentId: String)
    : NetworkOnlyResource<SuscriptionPayment>() {

    override fun createCall() = SubscriptionRepository2.api.acceptSuscriptionPaymentInApp(paymentId)

    override fun saveCallResult(item: SuscriptionPayment) {
        SubscriptionRepository2.database.suscriptionPaymentDao().insert(item)
    }

}
