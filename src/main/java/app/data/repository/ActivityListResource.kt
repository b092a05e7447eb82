/*
 * Loads the activities of one schedule: the list from ActivityRepository.api is stored with
 * insertAll, and callers watch the rows that observeByGroupId returns for scheduleId.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Activity
import retrofit2.Call

class ActivityListResource(
        private val scheduleId: String
) : NetworkBoundResource<List<Activity>>() {

    override fun createCall(): Call<List<Activity>>
            = ActivityRepository.api.getEvteNorActivities(scheduleId)

    override fun loadFromDb(data: List<Activity>?): LiveData<List<Activity>> {
        return ActivityRepository.database.activityDao().observeByGroupId(scheduleId)
    }

    override fun saveCallResult(item: List<Activity>) {
        ActivityRepository.database.activityDao().insertAll(item)
    }

    /**
     * Returns true whatever the cached data or connectivity, so a fetch is asked for on every
     * load.
     */
    override fun shouldFetch(data: List<Activity>?, isNetworkAvailable: Boolean): Boolean = true
}
