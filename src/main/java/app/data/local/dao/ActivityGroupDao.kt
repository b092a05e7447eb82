/*
 * Declares ActivityGroup lookups as LiveData, by center id, by parent id or by own id, plus a
 * delete of every row.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.ActivityGroup

interface ActivityGroupDao : BaseDao<ActivityGroup> {

    fun observeByCenterId(centerId: String): LiveData<List<ActivityGroup>>

    fun observeByParentId(parentId: String): LiveData<List<ActivityGroup>>

    fun get(id: String): LiveData<ActivityGroup>

    fun deleteAll()
}
