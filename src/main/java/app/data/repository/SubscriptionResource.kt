package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Suscription

/**
 * Caches the subscription of one center in the database.
 */
class SubscriptionResource(private val centerId : String): NetworkBoundResource<Suscription>(){

    override fun createCall(): p0.d<Suscription> {
        return SubscriptionRepository.api.getSubscription(centerId)

    }

    override fun loadFromDb(item: Suscription?): LiveData<Suscription> {
        return SubscriptionRepository.database.subscriptionDao().getSubscription(centerId)
    }

    override fun saveCallResult(item: Suscription) {
        SubscriptionRepository.database.subscriptionDao().insert(item)
    }

    /**
     * Refetches only when the caller's flag asks; the cached subscription is not checked.
     */
    override fun shouldFetch(item: Suscription?, shouldFetch: Boolean): Boolean = shouldFetch

}
