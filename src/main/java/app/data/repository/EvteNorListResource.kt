/*
 * Observes a branch's EvteNor list from the local DAO and refreshes it from the api's building
 * list when the base class passes isFresh as true. Fetched items are inserted one at a time.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.EvteNor
import retrofit2.Call

class EvteNorListResource(val branchId : String) : NetworkBoundResource<List<EvteNor>>() {

    override fun shouldFetch(data: List<EvteNor>?, isFresh: Boolean): Boolean {
        return isFresh
    }

    override fun createCall(): Call<List<EvteNor>> {
        return EvteNorRepository.api.getCenterBranchBuildings(branchId)
    }

    override fun loadFromDb(data: List<EvteNor>?): LiveData<List<EvteNor>> {
        return EvteNorRepository.database.evteNorDao().observeByCenterId(branchId)
    }

    override fun saveCallResult(item: List<EvteNor>) {
        // An empty response writes nothing.
        item.forEach {
            EvteNorRepository.database.evteNorDao().insert(it)
        }
    }
}
