/*
 * Sends the login, password and device id for the currently stored user. It observes the current
 * user from the DAO and inserts the returned user.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.User
import retrofit2.Call

class UserCredentialsResource(val login : String, val password : String, val deviceId : String) : NetworkBoundResource<User>() {

    override fun shouldFetch(data: User?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<User> {
        // A current user id must already be stored; if the DAO returns null, the !! throws before
        // any request is made.
        return TokenRepository.database.userDao().getCurrentUserId()!!.let {
            TokenRepository.api.updateUserPassword(it, login, password, deviceId)
        }
    }

    override fun loadFromDb(data: User?): LiveData<User> {
        return TokenRepository.database.userDao().observeCurrentUser()
    }

    override fun saveCallResult(item: User) {
        TokenRepository.database.userDao().insert(item)
    }
}
