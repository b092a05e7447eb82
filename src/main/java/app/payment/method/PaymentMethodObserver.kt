/*
 * Maps a resource's status onto the payment method screen: loading shows progress, success hides
 * it, and error hides it and shows the error.
 */
package app.payment.method

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.main.account.profile.paymentMethod.payment_method.PaymentMethodFragment

class PaymentMethodObserver<T>(
        private val fragment: PaymentMethodFragment
) : Observer<T> {

    override fun onChanged(result: T) {
        // The value must be a non-null Resource; null or another type throws here.
        result as Resource<*>
        when (result.status) {
            ResourceStatus.LOADING -> fragment.viewHolder.showLoading()
            ResourceStatus.SUCCESS -> {
                fragment.viewHolder.hideLoading()
            }
            ResourceStatus.ERROR -> {
                fragment.viewHolder.hideLoading()
                fragment.viewHolder.showError(result.error)
            }
        }
    }
}
