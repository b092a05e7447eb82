/*
 * Wraps the session repository's status lookup as a flow use case. The flow emits one successful
 * Result, and any exception it throws goes to catch with a PrintAndSolveContinuation built from
 * deviceErrorSolver.
 */
package app.device.register

import app.data.repository3.SessionRepository
import app.di.repository.FlowUseCase
import app.domain.state.Status
import app.error.mapping.ErrorMapper
import app.error.type.LoginRequiredFailure
import app.result.Result
import app.ui.extensions.PrintAndSolveContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RegisterDevice
    constructor(
        val deviceRepository: SessionRepository,
        val deviceErrorSolver: ErrorMapper<LoginRequiredFailure>,
        dispatcher: CoroutineDispatcher,
    ) : FlowUseCase<Result<LoginRequiredFailure, Status.Active>, Unit>(
        dispatcher
    ) {

        // Takes Unit params. The dispatcher is handed to FlowUseCase.
        override suspend fun execute(params: Unit): Flow<Result<LoginRequiredFailure, Status.Active>> =
            flow {
                // Emits whatever getStatus returns, wrapped as Result.Value. If getStatus throws,
                // nothing is emitted and the catch below handles the exception.
                emit(Result.Value(deviceRepository.getStatus()))
            }.catch(PrintAndSolveContinuation(deviceErrorSolver))
    }
