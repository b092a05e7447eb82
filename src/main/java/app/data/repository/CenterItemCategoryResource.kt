/*
 * Network-bound cache of one center's item categories, fetched only while the cache holds none for
 * that center.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.CenterItemCategory
import retrofit2.Call

class CenterItemCategoryResource(val centerId: String): NetworkBoundResource<List<CenterItemCategory>>() {

    override fun createCall(): Call<List<CenterItemCategory>> = CenterItemRepository.api.getEvteNorCenterItemCategories(centerId)

    /**
     * The filter by evteNorId runs in memory over the whole table: with rows for centers A and B
     * and centerId A, only A's rows come back.
     */
    override fun loadFromDb(list : List<CenterItemCategory>?): LiveData<List<CenterItemCategory>>  = CenterItemRepository.database.centerItemCategoryDao().getAll().map { all -> all.filter { it.evteNorId == centerId } }

    override fun saveCallResult(item: List<CenterItemCategory>) {
        CenterItemRepository.database.centerItemCategoryDao().insertAll(item)
    }

    override fun shouldFetch(item: List<CenterItemCategory>?, shouldFetch: Boolean): Boolean = item.isNullOrEmpty()
}
