/*
 * Fetches the next page after the current end item and hands the response to PageInsertTask on the
 * disk thread. The page number is the stored page plus one, so a stored page of 2 asks for page 3.
 * The end item's stored index becomes the insert position. A network failure is reported to the
 * request callback.
 */
package app.data.resource.paging

import app.connectivity.RequestHelper
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.BaseEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchRequest<T : BaseEntity>(private val fetchAction: FetchAfterAction<T>) : RequestHelper.Request {
    override fun run(callback: RequestHelper.Request.Callback) {
        val dataSource = fetchAction.dataSource
        dataSource.callback.fetchPage(dataSource.currentPage.data.currentPage + 1, dataSource.pageSize).enqueue(
                object : Callback<Page<T>> {
                    override fun onResponse(call: Call<Page<T>>, response: Response<Page<T>>) {
                        // A missing body resets the state to an empty Page, so the next request
                        // starts from that Page's counter.
                        dataSource.currentPage = response.body() ?: Page()
                        val removeFrom = dataSource.database.paginationIndexDao()
                                .countBy(dataSource.paginationType, fetchAction.itemAtEnd.itemId!!)
                        // When the end item has no index row, -1 is passed, and PageInsertTask
                        // then treats the load as initial and clears the index.
                        dataSource.executors.diskIO.execute(PageInsertTask(dataSource, removeFrom
                                ?: -1, response, callback))
                    }

                    override fun onFailure(call: Call<Page<T>>, t: Throwable) = callback.recordFailure(t)
                })
    }
}
