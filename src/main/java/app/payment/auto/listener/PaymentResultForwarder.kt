/*
 * Forwards each emitted value to the owner's purchaseItem as a nullable Resource; values that are
 * not a Resource fail the cast.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.network.result.Resource

class PaymentResultForwarder<T>(
        private val owner: PaymentViewModel
) : Observer<T> {

    override fun onChanged(it: T) {
        owner.purchaseItem.value = it as Resource<*>?
    }
}
