package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Admin

class AdminResource(
        private val adminId: String
) : NetworkBoundResource<Admin>() {

    override fun createCall(): p0.d<Admin>
            = AppDataHolder.api.getAdmin(adminId)

    override fun loadFromDb(data: Admin?): LiveData<Admin> = AppDataHolder.database.p().get(adminId)

    override fun saveCallResult(item: Admin) {
        AppDataHolder.database.p().f(item)
    }

    /**
     * Offline, only the stored admin for adminId is served.
     */
    override fun shouldFetch(data: Admin?, isNetworkAvailable: Boolean): Boolean = isNetworkAvailable
}
