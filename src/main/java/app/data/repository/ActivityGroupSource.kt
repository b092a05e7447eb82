/*
 * Shared repository object that hands out a single activity group as LiveData of Resource. Each
 * call to get or getActivityGroup builds a new private NetworkBoundResource and returns its
 * result. That resource reads the group by id from the DAO, fetches it with api.getActivityGroup
 * and inserts the response back into the DAO.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.ActivityGroup
import retrofit2.Call

@SuppressLint("StaticFieldLeak")
object ActivityGroupSource : BaseRepository() {

    /**
     * Alias that returns the same thing as getActivityGroup.
     */
    fun get(activityGroupId: String) = getActivityGroup(activityGroupId)

    fun getActivityGroup(activityGroupId: String): LiveData<Resource<ActivityGroup>> {
        // A new fetcher on every call, so two callers asking for the same id get separate LiveData
        // and separate requests.
        val source = ActivityGroupFetcher(activityGroupId)
        return source.result
    }

    private class ActivityGroupFetcher(private val activityGroupId: String) : NetworkBoundResource<ActivityGroup>() {

        override fun createCall(): Call<ActivityGroup> = api.getActivityGroup(activityGroupId)

        override fun loadFromDb(item: ActivityGroup?): LiveData<ActivityGroup> = database.activityGroupDao().get(activityGroupId)

        override fun saveCallResult(item: ActivityGroup) {
            database.activityGroupDao().insert(item)
        }

        /**
         * Goes to the network exactly when the base class passes hasCache as true; the loaded data
         * itself is not inspected.
         */
        override fun shouldFetch(data: ActivityGroup?, hasCache: Boolean): Boolean = hasCache
    }

}
