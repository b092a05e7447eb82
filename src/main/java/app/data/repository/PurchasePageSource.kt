/*
 * Pages an owner's subscription purchases, optionally filtered, from the subscription API into the
 * purchase table that backs the list.
 */
package app.data.repository

import app.data.resource.paging.PagedResource
import com.beldavik.old.core.data.local.model.Purchase

class PurchasePageSource(
    private val ownerId: String,
    private val filter: String?,
    pageSize: Int
): PagedResource<Purchase>(pageSize) {

    override fun createDataSourceFactory(paginationType: String)
                = SubscriptionRepository2.database.purchaseDao().getPagingSource(paginationType)

    override fun onPageItemsLoaded(collection: List<Purchase>) {
        SubscriptionRepository2.database.purchaseDao().insertAll(collection)
    }

    /**
     * Unlike the other page sources here, this one passes limit and the nullable filter through to
     * the API.
     */
    override fun fetchPage(page: Int, limit: Int?)
            = SubscriptionRepository2.api.getSuscriptionPurchases(ownerId, page, limit, filter)

}
