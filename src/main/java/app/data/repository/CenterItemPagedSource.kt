/*
 * Pages a center's items from the network into the local center-item table, and serves the pages
 * from that table's paging source.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.CenterItem
import retrofit2.Call

class CenterItemPagedSource(private val centerId: String,pageSize: Int): PagedResource<CenterItem>(pageSize){

    override fun onPageItemsLoaded(collection: List<CenterItem>) = CenterItemRepository.database.centerItemDao().insertAll(collection)

    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<CenterItem>> = CenterItemRepository.api.getEvteNorCenterItems(centerId,page,pageSize)

    /**
     * The factory is picked by paginationType alone, and centerId shapes only the network request;
     * CenterItemSearchSource uses the same table.
     */
    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, CenterItem> {
        return CenterItemRepository.database.centerItemDao().getPagingSource(paginationType)
    }

}
