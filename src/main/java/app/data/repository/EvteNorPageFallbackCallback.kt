/*
 * Handles pages the same way as EvteNorPageCallback, but pages come from
 * getBranchBuildingsWithPaymentMethod and are read back through the DAO's getPagingSource instead
 * of getPagingSourceForCenter.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.EvteNor
import retrofit2.Call

class EvteNorPageFallbackCallback(requestedPage: Int) : PagedResource<EvteNor>(requestedPage) {

    override fun onPageItemsLoaded(collection: List<EvteNor>) {
        // Centers go in first, skipping items whose embebedCenter is null, then the whole page is
        // stored with insertAll.
        collection.map {
            it.embebedCenter?.let { center ->
                EvteNorRepository.database.centerDao().insert(center)
            }
        }

        EvteNorRepository.database.evteNorDao().insertAll(collection)
    }

    override fun fetchPage(page: Int, size: Int?): Call<Page<EvteNor>>
            = EvteNorRepository.api.getBranchBuildingsWithPaymentMethod(page, size)

    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, EvteNor> {
        return EvteNorRepository.database.evteNorDao().getPagingSource(paginationType)
    }
}
