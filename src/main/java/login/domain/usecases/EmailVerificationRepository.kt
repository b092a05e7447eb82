/*
 * Asks the login repository to resend a verification email and, once that call returns, emits a
 * Close action as the success value. Failures from the resend go to the catch operator built with
 * the session error mapper instead.
 */
package login.domain.usecases

import app.di.repository.FlowUseCase
import app.domain.state.Event
import app.error.mapping.ErrorMapper
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.Result.Value as ResultValue
import app.ui.extensions.PrintAndSolveContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import login.domain.repository.LoginRepository

class EmailVerificationRepository(
    private val loginRepository: LoginRepository,
    private val sessionErrorSolver: ErrorMapper<ServerMaintenanceFailure>
) : FlowUseCase<Result<ServerMaintenanceFailure, Event.Action>, EmailVerificationRepository.VerifyEmailRequest>() {

    override suspend fun execute(params: VerifyEmailRequest)
            : Flow<Result<ServerMaintenanceFailure, Event.Action>> = flow {
        // Runs before the emit, so Close is emitted only when the resend did not throw.
        loginRepository.resendVerifyEmail(params.email)
        emit(ResultValue(Event.Action.Close))
    }.catch(PrintAndSolveContinuation(sessionErrorSolver))

    class VerifyEmailRequest(val email: String)

}
