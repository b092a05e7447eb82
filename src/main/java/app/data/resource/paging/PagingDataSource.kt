/*
 * Serves as the paging boundary callback. It starts network loads when the local list is empty or
 * fully scrolled, and keeps the last Page it received. That Page decides which page number is
 * asked for next, and whether any further request is made once it reports the last page. Requests
 * run through one RequestHelper on the network executor. Responses are written to the database on
 * the disk executor by PageInsertTask, and the new rows reach the list through the database.
 */
package app.data.resource.paging

import androidx.paging.PagedList
import app.concurrent.AppExecutors
import app.connectivity.RequestHelper
import app.startup.App
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.database.AppDatabase
import com.beldavik.old.core.data.local.model.BaseEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PagingDataSource<T : BaseEntity>(val pageSize: Int, val paginationType: String, val callback: PagingApi<T>) : PagedList.BoundaryCallback<T>() {

    val executors: AppExecutors = AppExecutors.instance
    val database: AppDatabase = AppDatabase.getInstance(App.context)
    val requestHelper: RequestHelper = RequestHelper(executors.networkIO)
    var currentPage = Page<T>()

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        val fetchAction = FetchAfterAction(this, itemAtEnd)
        if (!currentPage.isLastPage)
            requestHelper.runRequest(
                    RequestHelper.RequestType.AFTER, FetchRequest(fetchAction))
    }

    override fun onZeroItemsLoaded() {
        if (!currentPage.isLastPage)
            requestHelper.runRequest(RequestHelper.RequestType.INITIAL, InitialRequest())
    }

    inner class InitialRequest : RequestHelper.Request {
        override fun run(requestCallback: RequestHelper.Request.Callback) {
            callback.fetchPage(currentPage.data.currentPage + 1, pageSize).enqueue(PageLoadCallback(requestCallback))
        }

        internal inner class PageLoadCallback(private val requestCallback: RequestHelper.Request.Callback) : Callback<Page<T>> {
            override fun onResponse(call: Call<Page<T>>, response: Response<Page<T>>) {
                // The stored page is replaced before the insert runs, so the next AFTER request
                // already asks for the following page number.
                currentPage = response.body() ?: Page()
                // Passing -1 marks this as an initial load, so the existing index for this type is
                // cleared first.
                executors.diskIO.execute(PageInsertTask(this@PagingDataSource, -1, response, requestCallback))
            }

            override fun onFailure(call: Call<Page<T>>, t: Throwable) {
                requestCallback.recordFailure(t)
            }
        }
    }
}
