/*
 * Observes one subscription by id from the local DAO, fetches it again from the api when the base
 * class passes isFresh as true, and inserts the response.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Suscription
import retrofit2.Call

class SuscriptionResource(val suscriptionId : String) : NetworkBoundResource<Suscription>() {

    override fun shouldFetch(data: Suscription?, isFresh: Boolean): Boolean {
        return isFresh
    }

    override fun createCall(): Call<Suscription> {
        return SubscriptionRepository.api.getSuscription(suscriptionId)
    }

    override fun loadFromDb(data: Suscription?): LiveData<Suscription> {
        return SubscriptionRepository.database.suscriptionDao().get(suscriptionId)
    }

    override fun saveCallResult(item: Suscription) {
        SubscriptionRepository.database.suscriptionDao().insert(item)
    }
}
