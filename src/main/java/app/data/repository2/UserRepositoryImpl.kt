/*
 * Fetches users from the network and caches them in the DAO, which is what observers read from.
 * observeUsers returns a deduplicated, non-null stream of the current user and can refresh it from
 * the server first. getUserById fetches and caches any user. createUser posts the new user under a
 * "user" key.
 */
package app.data.repository2

import app.auth.state.UserState
import app.data.local.dao.UserDao
import app.data.repository3.UserRepository
import app.network.api.UserApi
import app.user.model.NewUser
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class UserRepositoryImpl(private val userService: UserApi, private val userDao: UserDao) : UserRepository {

    override suspend fun observeUsers(refresh: Boolean): Flow<User> {
        val usersFlow = NotNullUserFlow(userDao.watchCurrentUser()).distinctUntilChanged()
        if (!refresh) return usersFlow
        // With no current user stored, nothing is refreshed and the local flow is returned
        // unchanged.
        val currentUserId = userDao.watchCurrentUser().first()?.id ?: return usersFlow

        val user = userService.getUser(currentUserId)
        // Inserting the fetched user makes the DAO's watched flow emit the refreshed value to
        // collectors of usersFlow.
        userDao.insert(user)

        return usersFlow
    }

    override suspend fun getUserById(userId: String): User {
        val user = userService.getUser(userId)
        userDao.insert(user)
        return user
    }

    override suspend fun createUser(user: NewUser): UserState.UserSession {
        val createdUser = userService.createUser(mapOf("user" to user))
        return UserState.UserSession.NoUser(createdUser)
    }
}
