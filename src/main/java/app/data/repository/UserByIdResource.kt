/*
 * Observes a user row by id and always calls the api's updateUserAvatar with that id and the
 * token, then inserts the returned user into the user DAO.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.User
import retrofit2.Call

class UserByIdResource(val userId : String, val token : String) : NetworkBoundResource<User>() {

    override fun shouldFetch(data: User?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<User> {
        return TokenRepository.api.updateUserAvatar(userId, token)
    }

    override fun loadFromDb(data: User?): LiveData<User> {
        return  TokenRepository.database.userDao().get(userId)
    }

    override fun saveCallResult(item: User) {
        TokenRepository.database.userDao().insert(item)
    }
}
