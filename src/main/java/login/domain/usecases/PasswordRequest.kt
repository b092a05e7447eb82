/*
 * Requests a password reset email and emits one SingleEvent-wrapped result: an Open action when
 * the request returns, or a mapped error when it throws. Unlike the sibling use cases, it handles
 * failures inline, logging them with Timber and mapping them itself.
 */
package login.domain.usecases

import android.util.Log
import app.di.repository.FlowUseCase
import app.domain.state.Event
import app.error.mapping.ErrorMapper
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.Result.Error as ResultError
import app.result.Result.Value as ResultValue
import app.result.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import login.domain.repository.LoginRepository
import timber.log.Timber

class PasswordRequest(
    private val loginRepository: LoginRepository,
    private val errorSolver: ErrorMapper<ServerMaintenanceFailure>
) : FlowUseCase<SingleEvent<Result<ServerMaintenanceFailure, Event.Action>>, PasswordRequest.PasswordRequestPayload>() {

    override suspend fun execute(
        params: PasswordRequestPayload
    ): Flow<SingleEvent<Result<ServerMaintenanceFailure, Event.Action>>> = flow<SingleEvent<Result<ServerMaintenanceFailure, Event.Action>>> {
        loginRepository.sendPasswordReset(params.email)
        emit(SingleEvent(ResultValue(Event.Action.Open)))
    }.catch { cause ->
        Timber.log(Log.DEBUG, cause)
        emit(SingleEvent(ResultError(errorSolver.mapError(cause))))
    }

    class PasswordRequestPayload(val email: String)

}
