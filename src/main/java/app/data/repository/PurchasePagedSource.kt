/*
 * Pages the auto-purchases for purchaseId through InvoiceRepository's api, stores each page in the
 * purchase table and serves the pages from its paging source.
 */
package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.Purchase
import retrofit2.Call

class PurchasePagedSource(private val purchaseId: String,pageSize:Int): PagedResource<Purchase>(pageSize){

    override fun onPageItemsLoaded(collection: List<Purchase>) =InvoiceRepository.database.purchaseDao().insertAll(collection)

    override fun fetchPage(page: Int, pageSize: Int?): Call<Page<Purchase>> =  InvoiceRepository.api.getSuscriptionAutopurchases(purchaseId,page,pageSize)

    /**
     * The paging source is chosen by paginationType only; purchaseId affects just the network
     * request.
     */
    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, Purchase> {
        return InvoiceRepository.database.purchaseDao().getPagingSource(paginationType)
    }

}
