/*
 * Keeps one group's activity list: the API result is inserted into the activity table and read
 * back by a DAO query keyed by the same id.
 */
package app.data.repository

import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Activity

class ActivitiesResource(val activityId: String) : NetworkBoundResource<List<Activity>>() {

    override fun createCall() = ActivityRepository.api.getActivityGroupActivities(activityId)

    override fun loadFromDb(data: List<Activity>?) = ActivityRepository.database.activityDao().observeByCenterId(activityId)

    override fun saveCallResult(data: List<Activity>) = ActivityRepository.database.activityDao().insertAll(data)

    /**
     * Returns true whatever the cache holds or force says.
     */
    override fun shouldFetch(data: List<Activity>?, force: Boolean) = true
}
