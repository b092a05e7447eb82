/*
 * Declares EvteNor reads as LiveData, as two paged DataSource.Factory sources, one named for a
 * center and one for an id, and as a direct findById with a nullable result, plus count and
 * delete-all.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.EvteNor

interface EvteNorDao : BaseDao<EvteNor> {
    fun observeByCenterId(id: String): LiveData<List<EvteNor>>

    fun getPagingSourceForCenter(id: String): DataSource.Factory<Int, EvteNor>

    fun getPagingSource(id: String): DataSource.Factory<Int, EvteNor>

    fun get(id: String): LiveData<EvteNor>

    fun findById(id: String): EvteNor?

    fun count(): Int

    fun deleteAll()

}
