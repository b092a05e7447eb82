/*
 * Resource keyed by cardId whose network call is deletePaymentMethod. The CreditCard that comes
 * back is inserted through the credit card DAO and read back by cardId.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.CreditCard
import retrofit2.Call

class DefaultCreditCardResource(private val cardId: String) : NetworkBoundResource<CreditCard>() {
    override fun createCall(): Call<CreditCard> = PaymentRepository.api.deletePaymentMethod(cardId)

    override fun loadFromDb(item: CreditCard?): LiveData<CreditCard> = PaymentRepository.database.creditCardDao().get(cardId)

    override fun saveCallResult(item: CreditCard) {
        PaymentRepository.database.creditCardDao().insert(item)
    }

    /**
     * Always true, so the call is sent whenever the base class checks.
     */
    override fun shouldFetch(data: CreditCard?, hasCache: Boolean): Boolean = true
}
