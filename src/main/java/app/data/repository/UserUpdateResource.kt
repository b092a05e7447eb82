/*
 * Sends a profile update for one user by wrapping the names, email, phone, address and city in a
 * UserUpdate under the key user. It then observes that user's row and inserts the returned user.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.User
import com.beldavik.old.core.domain.dto.UserUpdate
import retrofit2.Call

class UserUpdateResource(val userId : String, val firstName : String, val lastName : String?, val email : String?, val phone : String?, val address : String?, val city : String?) : NetworkBoundResource<User>() {

    /**
     * Always true, so every instance issues the update request.
     */
    override fun shouldFetch(data: User?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<User> {
        val userP = UserUpdate(firstName, lastName, email, phone, address, city)
        return TokenRepository.api.updateUser(userId, mapOf("user" to userP))
    }

    override fun loadFromDb(data: User?): LiveData<User> {
        return TokenRepository.database.userDao().get(userId)
    }

    override fun saveCallResult(item: User) {
        TokenRepository.database.userDao().insert(item)
    }
}
