package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository

/**
 * Singleton whose api and database are used by the story resources and page sources.
 */
@SuppressLint("StaticFieldLeak")
object StoryRepository : BaseRepository(){

    /** A branch's stories, page by page (GET branch_buildings/{id}/center_stories). */
    fun getAll(evteNorId: String) = MitaLixPageSource(evteNorId, 10).resource
}
