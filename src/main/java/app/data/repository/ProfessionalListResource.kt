/*
 * Fetches the professionals for one list id from the API with no cached read first, and stores
 * every returned professional in the local table.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.Professional

class ProfessionalListResource(private val professionalListId: String)
    : NetworkOnlyResource<List<Professional>>() {

    override fun createCall() = ProfessionalRepository.api.getProfessionals(professionalListId)

    override fun saveCallResult(item: List<Professional>) {
        ProfessionalRepository.database.professionalDao().insertAll(item)
    }

}
