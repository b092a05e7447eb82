/*
 * Wraps the repository's current user id in a one-value flow.
 */
package login.splash.domain.usecases

import app.di.repository.FlowUseCase
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import login.domain.repository.LoginRepository

/**
 * Use case to retrieve the login session token via the session repository.
 */
class GetSessionUseCase(
        val sessionRepository: LoginRepository,
        dispatcher: CoroutineDispatcher
) :
        FlowUseCase<Result.Value<String>, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit): Flow<Result.Value<String>> = flow {
        // A null id becomes an empty string, so callers get a blank value rather than null.
        emit(Result.Value(sessionRepository.getCurrentUserId().orEmpty()))
    }
}
