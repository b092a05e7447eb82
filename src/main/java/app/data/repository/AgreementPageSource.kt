/*
 * Pages subscription agreements: each page fetched from the payment API is saved to the agreement
 * table, and that table's paging source backs the list.
 */
package app.data.repository

import app.data.resource.paging.PagedResource
import com.beldavik.old.core.data.local.model.Agreement

class AgreementPageSource(pageSize: Int) : PagedResource<Agreement>(pageSize) {

    override fun createDataSourceFactory(paginationType: String)
        = PaymentRepository.database.agreementDao().getPagingSource(paginationType)

    override fun onPageItemsLoaded(collection: List<Agreement>) {
        PaymentRepository.database.agreementDao().insertAll(collection)
    }

    /**
     * The API call takes the page number alone.
     */
    override fun fetchPage(page: Int, limit: Int?)
            = PaymentRepository.api.getSubscriptionAgreements(page)

}
