/*
 * Caches one Admin by adminId: the database row is read through adminDao().get, and a copy fetched
 * from AppDataHolder.api is saved with insert.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Admin
import retrofit2.Call

class AdminResource(
        private val adminId: String
) : NetworkBoundResource<Admin>() {

    override fun createCall(): Call<Admin>
            = AppDataHolder.api.getAdmin(adminId)

    override fun loadFromDb(data: Admin?): LiveData<Admin> = AppDataHolder.database.adminDao().get(adminId)

    override fun saveCallResult(item: Admin) {
        AppDataHolder.database.adminDao().insert(item)
    }

    /**
     * Asks for a fetch only while the network is available.
     */
    override fun shouldFetch(data: Admin?, isNetworkAvailable: Boolean): Boolean = isNetworkAvailable
}
