/*
 * Describes how paged items are fetched and stored.
 */
package app.data.resource.paging

import com.beldavik.cleanarch.core.data.Page
import retrofit2.Call

interface PagingApi<T> {
    fun onPageItemsLoaded(items: List<T>)

    fun fetchPage(page: Int, pageSize: Int?): Call<Page<T>>
}
