/*
 * Looks up a user by id and wraps them in a UserSession, then emits that session once as a
 * Result.Value. Exceptions thrown while fetching are handed to catch through a
 * PrintAndSolveContinuation built from the error mapper. No dispatcher is passed to the base
 * class, so the work runs on FlowUseCase's default, Dispatchers.Default.
 */
package app.di.repository

import app.auth.state.UserState.UserSession
import app.data.repository3.UserRepository
import app.error.mapping.ErrorMapper
import app.error.type.ApiVersionFailure
import app.result.Result
import app.ui.extensions.PrintAndSolveContinuation
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CheckUserTosUseCase(
    private val userRepository: UserRepository,
    private val userErrorSolver: ErrorMapper<ApiVersionFailure>
    ) : app.di.repository.FlowUseCase<Result<ApiVersionFailure, UserSession>, CheckUserTosUseCase.Params>() {
	
	override suspend fun execute(params: Params): Flow<Result<ApiVersionFailure, UserSession>> =
		flow {
			val user: User = userRepository.getUserById(params.userId)
			// Only a true tosSigned gives LoggedInUser; the else branch turns every other value
			// into LoggedOutUser.
			val userSession: UserSession = when (user.tosSigned) {
				true -> UserSession.LoggedInUser(user)
				else -> UserSession.LoggedOutUser(user)
			}

			emit(Result.Value(userSession))
		}
		.catch(PrintAndSolveContinuation(userErrorSolver))
	
	class Params(val userId: String)
}
