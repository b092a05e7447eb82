/*
 * Caches one User by userId: the row comes from userDao().get, and a copy fetched through
 * TokenRepository.api is saved with insert.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.User
import retrofit2.Call

class UserResource(
        private val userId: String
) : NetworkBoundResource<User>() {

    override fun createCall(): Call<User>
            = TokenRepository.api.getUser(userId)

    override fun loadFromDb(data: User?): LiveData<User> = TokenRepository.database.userDao().get(userId)

    override fun saveCallResult(item: User) {
        TokenRepository.database.userDao().insert(item)
    }

    /**
     * Asks for a fetch only when the network is available.
     */
    override fun shouldFetch(data: User?, isNetworkAvailable: Boolean): Boolean = isNetworkAvailable
}
