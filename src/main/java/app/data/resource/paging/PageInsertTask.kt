/*
 * Writes one fetched page into the local pagination index inside a single database transaction.
 * Then it reports success or failure to the request helper. Both the initial load and later loads
 * go through here, told apart by the sign of the start position.
 */
package app.data.resource.paging

import app.cache.model.PageCursor
import app.connectivity.RequestHelper
import com.beldavik.old.core.data.local.model.BaseEntity
import retrofit2.Response

class PageInsertTask<T : BaseEntity>(private val dataSource: PagingDataSource<T>,
                                     private val position: Int,
                                     private val response: Response<*>,
                                     private val requestCallback: RequestHelper.Request.Callback) : Runnable {

    override fun run() {
        try {
            val db = dataSource.database
            db.runInTransaction {
                var countBy = position
                // A negative position means an initial load, so every index row of this pagination
                // type is deleted before the new rows are written.
                if (countBy < 0) {
                    // fetch call was for initial data
                    db.paginationIndexDao().deleteById(dataSource.paginationType)
                }
                val pagesToInsert: MutableList<PageCursor> = ArrayList()
                val itemsToInsert: MutableList<T> = ArrayList()

                @Suppress("UNCHECKED_CAST")
                val items = response.body()!! as List<T>
                // Items that already have an index row for this type are skipped. New ones get
                // consecutive indexes after the position: with position 20 and three new items,
                // the indexes are 21, 22 and 23.
                for (item in items) {
                    // we don't insert items if there's already a record (like previous pages)
                    if (db.paginationIndexDao().countBy(dataSource.paginationType, item.itemId!!) == null) {
                        countBy++
                        val rq = PageCursor(dataSource.paginationType, countBy, item.itemId)
                        pagesToInsert.add(rq)
                        itemsToInsert.add(item)
                    }
                }
                db.paginationIndexDao().insertAll(pagesToInsert)
                // The items are handed to the API inside the transaction, so their saving commits
                // or rolls back together with the index rows.
                dataSource.callback.onPageItemsLoaded(itemsToInsert)
            }
            requestCallback.recordSuccess()
        } catch (ex: Exception) {
            requestCallback.recordFailure(ex)
        }
    }
}
