/*
 * Pages one branch's stories: each page from the story API is saved to the MitaLix table that
 * backs the list.
 */
package app.data.repository

import app.data.resource.paging.PagedResource
import com.beldavik.old.core.data.local.model.MitaLix

class MitaLixPageSource(private val evteNorId: String, pageSize: Int)
    : PagedResource<MitaLix>(pageSize) {

    override fun createDataSourceFactory(paginationType: String)
            = StoryRepository.database.mitaLixDao().getPagingSource(paginationType)

    override fun onPageItemsLoaded(collection: List<MitaLix>) {
        // Stamps every item with this branch id before inserting, tying the stored rows to the
        // branch they were fetched for.
        collection.forEach { it.evteNorId = evteNorId }
        StoryRepository.database.mitaLixDao().insertAll(collection)
    }

    override fun fetchPage(page: Int, limit: Int?)
            = StoryRepository.api.getEvteNorCenterStories(evteNorId, page)

}
