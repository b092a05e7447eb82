package app.data.repository3

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.domain.state.Status

interface SessionRepository {
    /**
     * Returns the narrower Active type, and unlike getAccessToken it suspends.
     */
    suspend fun getStatus(): Status.Active
    fun getAccessToken(): String?

    companion object {
        /** Whether a session token is stored, that is whether the user is signed in. */
        fun isLoggedIn(): LiveData<Boolean> =
            (app.data.repository.TokenRepository.database.accessTokenDao().observeRefreshToken() as LiveData<String?>).map { it != null }
    }
}
