/*
 * Fetches one feed's items by key from the network only; the results are returned, but nothing is
 * written to the database.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.FeedItem
import retrofit2.Call

class FeedItemsResource(val feedKey : String) : NetworkOnlyResource<List<FeedItem>>() {

    override fun createCall(): Call<List<FeedItem>> {
        return EvteNorRepository.api.getEvteNorFeed(feedKey)
    }

    override fun saveCallResult(item: List<FeedItem>) {
        // Feed items are not stored locally
    }
}
