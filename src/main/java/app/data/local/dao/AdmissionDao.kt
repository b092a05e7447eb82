/*
 * Declares a delete-all and a LiveData lookup of one Admission by id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Admission

interface AdmissionDao : BaseDao<Admission> {

    fun deleteAll()

    fun get(id: String): LiveData<Admission>

}
