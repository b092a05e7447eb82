/*
 * Queries ResourceEntity rows by id and name, exposing LiveData of a Boolean from
 * observeIsEnabled, a String list from observeValues, and a Boolean for a given status from
 * observeIsAllowed.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import app.cache.model.ResourceEntity

interface StatusDao : BaseDao<ResourceEntity> {
    fun observeIsEnabled(id:String, name:String): LiveData<Boolean>

    fun observeValues(id:String, name:String): LiveData<List<String>>

    fun observeIsAllowed(id:String, name:String, status:String): LiveData<Boolean>
}
