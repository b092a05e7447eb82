/*
 * Pages a center's category items from the network and stores them in the same center-item table
 * that CenterItemPagedSource uses.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.CenterItem
import retrofit2.Call

class CenterItemSearchSource(private val centerId: String,pageSize: Int): PagedResource<CenterItem>(pageSize){

    override fun onPageItemsLoaded(collection: List<CenterItem>) = CenterItemRepository.database.centerItemDao().insertAll(collection)

    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<CenterItem>> = CenterItemRepository.api.getCenterItemCategoryItems(centerId,page,pageSize)

    /**
     * Both sources read back through one paging source chosen by paginationType, so centerId
     * affects only which page is requested.
     */
    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, CenterItem> {
        return CenterItemRepository.database.centerItemDao().getPagingSource(paginationType)
    }

}
