/*
 * Declares load(id) as a LiveData of one Professional, plus a delete-all.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Professional

interface ProfessionalDao : BaseDao<Professional> {

    fun load(id: String): LiveData<Professional>

    fun deleteAll()

}
