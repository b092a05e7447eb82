/*
 * Loads one story by id from the MitaLix table and saves the API copy over it. Whether to fetch
 * depends only on the caller's forceFetch flag.
 */
package app.data.repository

import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.MitaLix

class MitaLixResource(private val storyId: String)
    : NetworkBoundResource<MitaLix>() {

    override fun createCall() = StoryRepository.api.getMitaLix(storyId)

    override fun loadFromDb(item: MitaLix?) = StoryRepository.database.mitaLixDao().get(storyId)

    override fun saveCallResult(item: MitaLix) {
        StoryRepository.database.mitaLixDao().insert(item)
    }

    override fun shouldFetch(item: MitaLix?, forceFetch: Boolean)
        = forceFetch

}
