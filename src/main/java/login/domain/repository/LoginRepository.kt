/*
 * Declares the suspending sign-in operations that the use cases in this package call, each use
 * case wrapping one of these calls in a flow.
 */
package login.domain.repository

import app.auth.link.LinkToken
import app.domain.state.Event
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.Flow

interface LoginRepository {

    suspend fun sendSignInLink(email: String)

    /**
     * SaveReceivedTokenUseCase emits the returned String unchanged as its success value.
     */
    suspend fun signInWithEmailLink(linkToken: LinkToken): String

    suspend fun sendPasswordReset(email: String)

    suspend fun resendVerifyEmail(email: String)

    suspend fun getCurrentUserId(): String?

    suspend fun observeUserId(): Flow<String?>

    suspend fun signInWithEmailAndPassword(email: String, password: String): String

    suspend fun signInWithGoogle(accountTask: Task<GoogleSignInAccount>): String

    suspend fun getSignInMethod(email: String): Event.Action
}
