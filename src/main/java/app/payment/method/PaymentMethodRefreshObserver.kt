/*
 * Copies a credit card resource into the view model's creditCards until the load settles. The
 * first value whose status is not LOADING, a null value included, detaches the given source from
 * creditCards, so later emissions from it are no longer merged in.
 */
package app.payment.method

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.CreditCard

class PaymentMethodRefreshObserver<T>(
    private val viewModel: PaymentMethodViewModel,
    private val source: LiveData<*>
) : Observer<T> {

    override fun onChanged(result: T) {
        result as Resource<CreditCard>?
        viewModel.creditCards.value = result
        if (result?.status != ResourceStatus.LOADING) {
            viewModel.creditCards.removeSource(source)
        }
    }
}
