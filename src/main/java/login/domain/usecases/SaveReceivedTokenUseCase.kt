/*
 * Signs in with a received email-link token and emits the repository's returned string as the only
 * success value of a flow. Any exception from that call is passed to the catch operator built with
 * the session error mapper.
 */
package login.domain.usecases

import app.auth.link.LinkToken
import app.di.repository.FlowUseCase
import app.error.mapping.ErrorMapper
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.Result.Value as ResultValue
import app.ui.extensions.PrintAndSolveContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import login.domain.repository.LoginRepository

class SaveReceivedTokenUseCase(
    private val loginRepository: LoginRepository,
    private val sessionErrorSolver: ErrorMapper<ServerMaintenanceFailure>
) : FlowUseCase<Result<ServerMaintenanceFailure, String>, SaveReceivedTokenUseCase.SaveTokenParams>() {

    override suspend fun execute(params: SaveTokenParams)
            : Flow<Result<ServerMaintenanceFailure, String>> = flow {
        emit(ResultValue(loginRepository.signInWithEmailLink(params.linkToken)))
    }.catch(PrintAndSolveContinuation(sessionErrorSolver))

    /**
     * The token is passed untouched to signInWithEmailLink.
     */
    class SaveTokenParams(val linkToken: LinkToken)

}
