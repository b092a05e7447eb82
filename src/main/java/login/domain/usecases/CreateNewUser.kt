/*
 * Turns one user-creation call into a flow with a single item. The session the repository returns
 * is wrapped as a success value, and any exception thrown while creating the user is handed to the
 * catch operator built with the injected mapper.
 */
package login.domain.usecases

import app.auth.state.UserState
import app.data.repository3.UserRepository
import app.di.repository.FlowUseCase
import app.error.mapping.ErrorMapper
import app.error.type.ApiVersionFailure
import app.result.Result
import app.result.Result.Value as ResultValue
import app.ui.extensions.PrintAndSolveContinuation
import app.user.model.NewUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CreateNewUser(
    private val userRepository: UserRepository,
    private val userErrorSolver: ErrorMapper<ApiVersionFailure>
) : FlowUseCase<Result<ApiVersionFailure, UserState.UserSession>, NewUser>() {

    override suspend fun execute(
        params: NewUser
    ): Flow<Result<ApiVersionFailure, UserState.UserSession>> = flow {
        // Emits exactly once, and only after createUser returns; if it throws, the emit is
        // skipped.
        emit(ResultValue(userRepository.createUser(params)))
    }.catch(PrintAndSolveContinuation(userErrorSolver))

}
