/*
 * Declares a delete-all and a LiveData lookup of one Center by id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Center

interface CenterDao :
    BaseDao<Center> {
    fun deleteAll()

    fun get(id: String): LiveData<Center>

}
