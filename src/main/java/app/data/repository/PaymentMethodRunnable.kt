/*
 * Runs on the main thread after Stripe succeeds and pipes the card save into the callback's
 * mediator.
 */
package app.data.repository

import com.stripe.android.model.PaymentMethod

class PaymentMethodRunnable(val callback: PaymentMethodCallback, val paymentMethod: PaymentMethod) : Runnable {
    override fun run() {
        val customerId = callback.customerId
        val liveData = callback.liveData
        // The customer id goes in as the resource's cardId, and each value it emits is copied into
        // liveData unchanged.
        val onSuccess = PaymentMethodCreditCardResource(customerId, paymentMethod).result
        liveData.addSource(onSuccess) {
            liveData.value = it
        }
    }
}
