/*
 * Suspending user operations: observing a nullable User as a Flow, fetching one by id, and
 * creating an account from a NewUser that yields a UserSession.
 */
package app.data.repository3

import app.auth.state.UserState.UserSession
import app.user.model.NewUser
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    
	suspend fun observeUsers(refresh: Boolean): Flow<User?>
	suspend fun getUserById(userId: String): User
	suspend fun createUser(newAccount: NewUser): UserSession
}
