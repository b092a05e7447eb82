/*
 * Professional bio for bioId: loaded from the bio DAO, fetched with getProfessionalBio and
 * inserted back.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.ProfessionalBio
import retrofit2.Call

class ProfessionalBioResource(private val bioId: String) : NetworkBoundResource<ProfessionalBio>() {

    override fun createCall(): Call<ProfessionalBio> = ProfessionalRepository.api.getProfessionalBio(bioId)

    override fun loadFromDb(item: ProfessionalBio?): LiveData<ProfessionalBio> = ProfessionalRepository.database.professionalBioDao().load(bioId)

    override fun saveCallResult(item: ProfessionalBio) {
        ProfessionalRepository.database.professionalBioDao().insert(item)
    }

    /**
     * Fetches exactly when hasCache is true; the loaded bio is not checked.
     */
    override fun shouldFetch(data: ProfessionalBio?, hasCache: Boolean): Boolean = hasCache
}
