/*
 * Completes a Google sign-in from the account task the caller supplies and publishes the
 * repository's returned string as the single success value of a flow. Exceptions thrown by the
 * repository call are routed to the catch operator built with the session error mapper.
 */
package login.domain.usecases

import app.di.repository.FlowUseCase
import app.error.mapping.ErrorMapper
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.Result.Value as ResultValue
import app.ui.extensions.PrintAndSolveContinuation
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import login.domain.repository.LoginRepository

class GoogleLoginUseCase(
    private val loginRepository: LoginRepository,
    private val sessionErrorSolver: ErrorMapper<ServerMaintenanceFailure>
) : FlowUseCase<Result<ServerMaintenanceFailure, String>, GoogleLoginUseCase.GoogleLoginParams>() {

    override suspend fun execute(
        params: GoogleLoginParams
    ): Flow<Result<ServerMaintenanceFailure, String>> = flow {
        emit(ResultValue(loginRepository.signInWithGoogle(params.accountTask)))
    }.catch(PrintAndSolveContinuation(sessionErrorSolver))

    /**
     * Holds the task as given; the use case never reads it and passes it straight to the
     * repository.
     */
    class GoogleLoginParams(val accountTask: Task<GoogleSignInAccount>)

}
