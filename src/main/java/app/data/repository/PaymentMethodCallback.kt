/*
 * Stripe callback that reports the payment method result on the main thread. An error becomes an
 * ERROR Resource, and a success hands off to PaymentMethodRunnable, which attaches the card save
 * to liveData.
 */
package app.data.repository

import androidx.lifecycle.MediatorLiveData
import app.network.result.ApiError
import app.network.result.Resource
import app.data.resource.ResourceStatus.ERROR
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.beldavik.old.core.data.local.model.CreditCard

class PaymentMethodCallback(val liveData: MediatorLiveData<Resource<CreditCard>>, val customerId: String) : ApiResultCallback<PaymentMethod> {
    override fun onError(e: Exception) {
        // Both branches set liveData.value through the main-thread executor, because LiveData's
        // setValue must run on the main thread.
        PaymentRepository.executors.mainThread.execute {
            val errorData = ApiError.fromThrowable(e)
            liveData.value = Resource(ERROR, null, errorData)
        }
    }

    override fun onSuccess(result: PaymentMethod) {
        PaymentRepository.executors.mainThread.execute(PaymentMethodRunnable(this, result))
    }
}
