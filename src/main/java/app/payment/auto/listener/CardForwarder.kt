/*
 * Copies each observed value into the owner's cardFormItem as a nullable Resource, so a
 * non-Resource value fails the cast.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.network.result.Resource

class CardForwarder<T>(
    private val owner: PaymentViewModel
) : Observer<T> {

    override fun onChanged(it: T) {
        owner.cardFormItem.value = it as Resource<*>?
    }
}
