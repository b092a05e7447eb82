/*
 * Wraps one page of items with its paging counters and acts as a List itself by delegating to
 * collection.
 */
package com.beldavik.cleanarch.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model class to represent a page of a paginated collection together with its [PageData]
 */
@JsonClass(generateAdapter = true)
data class Page<T>(
    val collection: List<T> = emptyList(),
    @Json(name = "page_data")
    val data: PageData = PageData(0, 0, 0)
) : List<T> by collection {

    /**
     * This is true only for an empty list with all counters at zero, which is exactly the default
     * state.
     */
    val isEmptyPage = collection.isEmpty() && data.totalPages == 0
            && data.totalCount == 0 && data.currentPage == 0

    /**
     * For example, currentPage 3 of totalPages 3 gives true. The all-zero default gives false
     * because of the empty-page exclusion.
     */
    val isLastPage = data.currentPage >= data.totalPages && !isEmptyPage

    @JsonClass(generateAdapter = true)
    data class PageData(
        @Json(name = "total_pages")
        val totalPages: Int,
        @Json(name = "total_count")
        val totalCount: Int,
        @Json(name = "current_page")
        val currentPage: Int
    )
}
