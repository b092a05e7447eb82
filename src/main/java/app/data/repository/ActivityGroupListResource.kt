/*
 * Requests the subgroups of groupId with getActivityGroupSubgroups and inserts them through the
 * activity group DAO. What the caller sees comes from rows whose parent id equals groupId, so
 * saved subgroups appear through that query.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.ActivityGroup
import retrofit2.Call

class ActivityGroupListResource(private val groupId: String) : NetworkBoundResource<List<ActivityGroup>>() {

    override fun createCall(): Call<List<ActivityGroup>> = ActivityGroupSource.api.getActivityGroupSubgroups(groupId)

    override fun loadFromDb(item: List<ActivityGroup>?): LiveData<List<ActivityGroup>> = ActivityGroupSource.database.activityGroupDao().observeByParentId(groupId)

    override fun saveCallResult(item: List<ActivityGroup>) {
        ActivityGroupSource.database.activityGroupDao().insertAll(item)
    }

    /**
     * Returns true even when data is already cached, so this check never skips the request.
     */
    override fun shouldFetch(data: List<ActivityGroup>?, hasCache: Boolean): Boolean = true
}
