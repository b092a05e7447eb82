/*
 * Forwards every observed value into the owner's cardFormItem, cast to a nullable Resource; a
 * value of another type throws.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.network.result.Resource

class CardListForwarder<T> (
        private val owner: PaymentViewModel
) : Observer<T> {

    override fun onChanged(it: T) {
        owner.cardFormItem.value = it as Resource<*>?
    }
}
