/*
 * Loads one admission by id through the NetworkBoundResource flow: the stored row is observed from
 * the admission DAO, the api is always called because shouldFetch returns true, and the response
 * is inserted into the DAO.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Admission
import retrofit2.Call

class AdmissionResource(val admissionId : String) : NetworkBoundResource<Admission>() {

    override fun shouldFetch(data: Admission?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<Admission> {
        return AdmissionRepository.api.getAdmission(admissionId)
    }

    override fun loadFromDb(data: Admission?): LiveData<Admission> {
        return  AdmissionRepository.database.admissionDao().get(admissionId)
    }

    override fun saveCallResult(item: Admission) {
        AdmissionRepository.database.admissionDao().insert(item)
    }
}
