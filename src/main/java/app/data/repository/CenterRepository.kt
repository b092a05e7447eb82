/*
 * Loads branch centers. A branch id is mapped through the cached branch record to its center id,
 * and a center id resolves to a cached Center that refreshes from the API according to the
 * caller's forceFetch flag.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import app.data.resource.NetworkBoundResource
import app.data.resource.ResourceStatus.ERROR
import app.data.resource.ResourceStatus.LOADING
import app.data.resource.ResourceStatus.SUCCESS
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center

/**
 * Repositorio que busca centros
 */
@SuppressLint("StaticFieldLeak")
object CenterRepository : BaseRepository() {

    @Synchronized
    fun getCenter(id: String) = CenterResource(id).result

    fun getCenterIdsByBranch(evteNorId: String): LiveData<Resource<String>>
            = Transformations.map(
        EvteNorRepository.getEvteNorById(evteNorId),
        BranchCenterIdMapper
    )

    object BranchCenterIdMapper : Function<Resource<EvteNor>, Resource<String>> {

        // Status carries across and only the branch's centerId is kept. A SUCCESS with no branch
        // stays a SUCCESS with a null id, which CenterLoadMapper turns into an empty center
        // result. Any other status reads as LOADING.
        override fun apply(it: Resource<EvteNor>): Resource<String> = when (it.status) {
            LOADING -> Resource(LOADING, null, null)
            SUCCESS -> Resource(SUCCESS, it.data?.centerId, null)
            ERROR -> Resource(ERROR, null, it.error)
            else -> Resource(LOADING, null, null)
        }
    }

    class CenterResource(private val id: String)
        : NetworkBoundResource<Center>() {

        override fun createCall() = api.getCenter(id)

        override fun loadFromDb(item: Center?) = database.centerDao().get(id)
        override fun saveCallResult(item: Center) {
            database.centerDao().insert(item)
        }
        /**
         * Decides from forceFetch alone, whether or not a cached center exists.
         */
        override fun shouldFetch(item: Center?, forceFetch: Boolean) = forceFetch

    }

}
