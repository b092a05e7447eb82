/*
 * Declares a LiveData lookup of one Admin by id and a delete-all.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Admin

interface AdminDao : BaseDao<Admin> {
    fun get(id: String): LiveData<Admin>

    fun deleteAll()

}
