/*
 * Network-bound subscription for one center: fetched through getCenterMySuscription, saved to the
 * subscription table and observed from it by centerId.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Suscription
import retrofit2.Call

class SubscriptionResource(private val centerId : String): NetworkBoundResource<Suscription>(){

    override fun createCall(): Call<Suscription> {
        return SubscriptionRepository.api.getCenterMySuscription(centerId)

    }

    override fun loadFromDb(item: Suscription?): LiveData<Suscription> {
        // The cached row is read with centerId as the key passed to observeByUserId.
        return SubscriptionRepository.database.suscriptionDao().observeByUserId(centerId)
    }

    override fun saveCallResult(item: Suscription) {
        SubscriptionRepository.database.suscriptionDao().insert(item)
    }

    /**
     * The decision to fetch follows the base class's flag unchanged.
     */
    override fun shouldFetch(item: Suscription?, shouldFetch: Boolean): Boolean = shouldFetch

}
