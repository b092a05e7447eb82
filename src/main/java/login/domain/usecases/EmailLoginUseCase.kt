/*
 * Signs in with an email and password and exposes the outcome as a flow of one result. The
 * repository's returned string becomes the success value, while exceptions go to the catch
 * operator built from the session error mapper.
 */
package login.domain.usecases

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

class EmailLoginUseCase(
    private val loginRepository: LoginRepository,
    private val sessionErrorSolver: ErrorMapper<ServerMaintenanceFailure>
) : FlowUseCase<Result<ServerMaintenanceFailure, String>, EmailLoginUseCase.EmailLoginParams>() {

    override suspend fun execute(params: EmailLoginParams)
            : Flow<Result<ServerMaintenanceFailure, String>> = flow {
        emit(ResultValue(loginRepository.signInWithEmailAndPassword(params.email, params.password)))
    }.catch(PrintAndSolveContinuation(sessionErrorSolver))

    /**
     * Plain holder with no equality or validation; both strings reach the repository unchanged.
     */
    class EmailLoginParams(val email: String, val password: String)

}
