/*
 * Credit card for subscriptionId: fetched with getSuscriptionPaymentMethod, inserted through the
 * credit card DAO and read back from it.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.CreditCard
import retrofit2.Call

class CreditCardResource(private val subscriptionId: String) : NetworkBoundResource<CreditCard>() {
    override fun createCall(): Call<CreditCard> = PaymentRepository.api.getSuscriptionPaymentMethod(subscriptionId)

    /**
     * subscriptionId is the key of observeByUserId, so the saved card has to carry that value in
     * its user id to show up.
     */
    override fun loadFromDb(item: CreditCard?): LiveData<CreditCard> = PaymentRepository.database.creditCardDao().observeByUserId(subscriptionId)

    override fun saveCallResult(item: CreditCard) {
        PaymentRepository.database.creditCardDao().insert(item)
    }

    /**
     * Fetches exactly when hasCache is true.
     */
    override fun shouldFetch(data: CreditCard?, hasCache: Boolean): Boolean = hasCache
}
