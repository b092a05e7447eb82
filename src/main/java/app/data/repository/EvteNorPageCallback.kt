/*
 * Paged loader of EvteNor items from getPagedBranchBuildings: each loaded page is written to the
 * database, and paging reads back through the DAO's getPagingSourceForCenter factory.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.EvteNor
import retrofit2.Call

class EvteNorPageCallback(requestedPage: Int) : PagedResource<EvteNor>(requestedPage) {

    override fun onPageItemsLoaded(collection: List<EvteNor>) {
        // Each item's embedded center, when present, is inserted before the items are stored with
        // insertAll.
        collection.map {
            it.embebedCenter?.let { center ->
                EvteNorRepository.database.centerDao().insert(center)
            }
        }

        EvteNorRepository.database.evteNorDao().insertAll(collection)
    }

    /**
     * size may be null and is passed to the api unchanged.
     */
    override fun fetchPage(page: Int, size: Int?): Call<Page<EvteNor>>
            = EvteNorRepository.api.getPagedBranchBuildings(page, size)

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, EvteNor> {
        return EvteNorRepository.database.evteNorDao().getPagingSourceForCenter(paginationType)
    }

}
