/*
 * Declares one read: load(id) returns a LiveData of the matching ProfessionalBio.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.ProfessionalBio

interface ProfessionalBioDao :
    BaseDao<ProfessionalBio> {

    fun load(id: String): LiveData<ProfessionalBio>
}
