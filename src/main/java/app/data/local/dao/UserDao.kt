/*
 * Declares reads of the current user as LiveData and as Flow, its id as a plain String, any user
 * by id, and a delete-all.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow

interface UserDao : BaseDao<User> {

    fun deleteAll()

    fun getCurrentUserId(): String

    fun observeCurrentUser(): LiveData<User>

    fun watchCurrentUser(): Flow<User>

    fun get(id: String): LiveData<User>
}
