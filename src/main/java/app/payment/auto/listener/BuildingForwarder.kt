/*
 * Copies each observed value into the owner's buildingItem, cast to a nullable Resource; null
 * passes through, and a non-Resource value fails the cast.
 */
package app.payment.auto.listener

import androidx.lifecycle.Observer
import app.network.result.Resource

class BuildingForwarder<T> (
        private val owner: PaymentViewModel
) : Observer<T> {

    override fun onChanged(value: T) {
        owner.buildingItem.value = value as Resource<*>?
    }
}
