/*
 * Attaches a Stripe PaymentMethod to cardId with addSuscriptionPaymentMethod. The CreditCard that
 * comes back is inserted through the credit card DAO and observed by user id.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.stripe.android.model.PaymentMethod
import com.beldavik.bridge.data.remote.adapters.PaymethodCarrier
import com.beldavik.old.core.data.local.model.CreditCard
import retrofit2.Call

class PaymentMethodCreditCardResource(private val cardId: String, private val paymentMethod: PaymentMethod) : NetworkBoundResource<CreditCard>() {
    override fun createCall(): Call<CreditCard> {
        // The request body is a single "payment_method" entry holding the method wrapped in
        // PaymethodCarrier.
        val body = mapOf("payment_method" to PaymethodCarrier(paymentMethod))
        return PaymentRepository.api.addSuscriptionPaymentMethod(cardId, body)
    }

    /**
     * The lookup key is cardId, which PaymentMethodRunnable fills with the customer id.
     */
    override fun loadFromDb(item: CreditCard?): LiveData<CreditCard> = PaymentRepository.database.creditCardDao().observeByUserId(cardId)

    override fun saveCallResult(item: CreditCard) {
        PaymentRepository.database.creditCardDao().insert(item)
    }

    /**
     * Always true, so the attach request is sent every time.
     */
    override fun shouldFetch(data: CreditCard?, hasCache: Boolean): Boolean = true

}
