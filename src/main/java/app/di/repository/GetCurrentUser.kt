/*
 * Turns the repository's stream of the current user into domain results: each non-null user
 * becomes a Value and each null becomes a NotFound error, with refreshing controlled by Params.
 */
package app.di.repository

import app.data.repository3.UserRepository
import app.error.model.SealedFailure
import app.result.Result
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCurrentUser internal constructor(
    private val userRepository: UserRepository
) : FlowUseCase<Result<SealedFailure, User>, GetCurrentUser.Params>() {

    override suspend fun execute(
        params: Params
    ): Flow<Result<SealedFailure, User>> {
        // Transform DB layer state into domain states
        return userRepository.observeUsers(params.forceRefresh).map {
            when (it) {
                // A null emission does not end the flow, so a later non-null user still maps to a
                // Value.
                null -> Result.Error(SealedFailure.NotFound(Exception()))
                else -> Result.Value(
                    value = it
                )
            }
        }
    }

    class Params(
        val forceRefresh: Boolean = false
    )
}
