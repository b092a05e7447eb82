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

/**
 * Asks the server to mail a password reset link (POST sessions/reset_password_request) and emits
 * the action the repository answers with; a failure is mapped by [sessionErrorSolver].
 */
class SendRecoverPasswordUseCase(
    private val loginRepository: LoginRepository,
    private val sessionErrorSolver: ErrorMapper<ServerMaintenanceFailure>
) : FlowUseCase<Result<ServerMaintenanceFailure, Event.Action>, SendRecoverPasswordUseCase.SendRecoverPasswordParams>() {

    override suspend fun execute(params: SendRecoverPasswordParams)
            : Flow<Result<ServerMaintenanceFailure, Event.Action>> = flow {
        emit(ResultValue(loginRepository.getSignInMethod(params.email)))
    }.catch(PrintAndSolveContinuation(sessionErrorSolver))

    class SendRecoverPasswordParams(val email: String)

}
