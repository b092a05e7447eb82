/*
 * Singleton repository that serves EvteNor items either by id or by subscription. Lookup by id
 * uses a NetworkBoundResource that reads the database and fetches when online. Lookup by
 * subscription starts with the subscription resource as the source of a MediatorLiveData.
 * SubscriptionBranchObserver then swaps that source for the EvteNor lookup named by the
 * subscription's evteNorId.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.NetworkBoundResource
import app.data.resource.ResourceStatus
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Suscription
import retrofit2.Call

@SuppressLint("StaticFieldLeak")
object EvteNorRepository : BaseRepository() {

    /**
     * Alias of getEvteNorById.
     */
    fun get(id: String) = getEvteNorById(id)

    fun getEvteNorById(id: String): LiveData<Resource<EvteNor>> =
        EvteNorByIdResource(id).result

    /**
     * Two-step lookup: first the subscription, then the branch building named by its
     * evteNorId.
     */
    fun getEvteNorBySubscription(suscriptionId: String): LiveData<Resource<EvteNor>> {
        val result = MediatorLiveData<Resource<EvteNor>>()

        val suscriptionResult = SuscriptionResource(suscriptionId).result

        result.addSource(suscriptionResult,
                SubscriptionBranchObserver(result, suscriptionResult ))

        return result
    }

    /**
     * Observes the subscription resource on behalf of result and starts the second lookup step.
     */
    class SubscriptionBranchObserver<T>(private val result: MediatorLiveData<Resource<EvteNor>>,
                                        private val source: LiveData<Resource<Suscription>>):Observer<T?>{
        override fun onChanged(data: T?) {
            @Suppress("UNCHECKED_CAST")
            val resource = data as Resource<Suscription>?

            if (resource == null || resource.status == ResourceStatus.LOADING) {
                // Null and LOADING both show as LOADING, and the subscription source stays
                // attached.
                result.value = Resource(ResourceStatus.LOADING, null, null)
                return
            }

            if (resource.status == ResourceStatus.SUCCESS) {
                // Detaching the subscription first means later subscription emissions cannot start
                // a second branch lookup.
                result.removeSource(source)

                val data = resource.data?.evteNorId


                // A successful subscription with null data or a null evteNorId throws here.
                val branch = getEvteNorById(data!!)
                // The EvteNor LiveData now replaces the subscription as result's source, and its
                // emissions go through ResultForwarder.
                result.addSource(branch, ResultForwarder(result))
                return
            }

            if (resource.status == ResourceStatus.ERROR) {
                result.removeSource(source)
                // The subscription's error is passed on with no data, and no EvteNor lookup
                // starts.
                result.value = Resource(ResourceStatus.ERROR, null, resource.error)
                return
            }

        }

    }


    /**
     * Reads one EvteNor by id through the DAO and saves fetched copies with insert; shouldFetch
     * asks for the network only when it is available.
     */
    class EvteNorByIdResource(private val id : String):NetworkBoundResource<EvteNor>(){
        override fun createCall(): Call<EvteNor> {
            return EvteNorRepository.api.getEvteNor(id)
        }

        override fun loadFromDb(data: EvteNor?): LiveData<EvteNor> {
            return database.evteNorDao().get(id)
        }

        override fun saveCallResult(item: EvteNor) {
            database.evteNorDao().insert(item)
        }

        override fun shouldFetch(data: EvteNor?, isNetworkAvailable: Boolean): Boolean {
            return isNetworkAvailable
        }

    }
}
