/*
 * Loads professionals by id through a cache-backed resource that refreshes from the API according
 * to forceFetch. A caller may route the result through a RequestRegistry keyed by the professional
 * id.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Professional

/**
 * Repositorio que accede a instancias de profesionales
 */
@SuppressLint("StaticFieldLeak")
object ProfessionalRepository : BaseRepository() {

    // Carga el profesional desde backend y almacena localmente
    fun getProfessional(professionalId: String, registry: RequestRegistry<Professional>?) = loadProfessionalWith(professionalId, registry)

    /**
     * Each call creates a new ProfessionalResource and returns its LiveData.
     */
    fun loadProfessional(professionalId: String) = ProfessionalResource(professionalId).result

    /**
     * With a registry, the id and a freshly built result are handed to getOrCreateRequest and its
     * answer is returned. With null, the fresh result is returned directly.
     */
    fun loadProfessionalWith(professionalId: String, transformer: RequestRegistry<Professional>?): LiveData<Resource<Professional>>
        = if (transformer != null) transformer.getOrCreateRequest(professionalId, loadProfessional(professionalId)) else loadProfessional(professionalId)

    class ProfessionalResource(private val professionalId: String) : NetworkBoundResource<Professional>() {
        override fun createCall() = api.getProfessional(professionalId)
        override fun loadFromDb(item: Professional?) = database.professionalDao().load(professionalId)
        override fun shouldFetch(item: Professional?, forceFetch: Boolean) = forceFetch
        override fun saveCallResult(item: Professional) {
            database.professionalDao().insert(item)
        }
    }

}
