package app.data.repository3

import app.domain.state.Status

interface SessionRepository {
    /**
     * Returns the narrower Active type, and unlike getAccessToken it suspends.
     */
    suspend fun getStatus(): Status.Active
    fun getAccessToken(): String?
}
