/*
 * Writes each observed value into the owner's purchaseItem after casting it to a nullable
 * Resource, passing null through.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.network.result.Resource

class PaymentInfoForwarder<T>(
        private val owner: PaymentViewModel
) : Observer<T> {

    override fun onChanged(it: T) {
        owner.purchaseItem.value = it as Resource<*>?
    }
}
