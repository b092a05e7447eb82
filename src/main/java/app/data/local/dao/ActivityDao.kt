/*
 * Declares Activity reads as LiveData, filtered by center id, by group id or by own id, and
 * deletes of all rows, one row, or a center's rows.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Activity

interface ActivityDao : BaseDao<Activity> {

    fun observeByCenterId(centerId: String): LiveData<List<Activity>>

    fun observeByGroupId(groupId: String): LiveData<List<Activity>>

    fun get(id: String): LiveData<Activity>

    fun deleteAll()

    fun deleteById(id: String)

    fun deleteByCenterId(centerId: String)
}
