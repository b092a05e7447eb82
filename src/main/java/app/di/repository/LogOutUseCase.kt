/*
 * Sends a sign-in link for a device id and reports the outcome as a Result flow. A thrown error is
 * logged and mapped. A LoginRequired failure triggers a second call with an empty string and still
 * reports success. Any other failure is emitted as an Error.
 */
package app.di.repository

import android.util.Log
import app.error.mapping.ErrorMapper
import app.error.model.SealedFailure
import app.error.type.LoginRequiredFailure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import login.domain.repository.LoginRepository
import timber.log.Timber

class LogOutUseCase internal constructor(private val sessionRepository: LoginRepository,
                                         private val errorSolver: ErrorMapper<LoginRequiredFailure>,
                                         dispatcher: CoroutineDispatcher) :
    FlowUseCase<Result<LoginRequiredFailure, Unit>, LogOutUseCase.LogOutParams>(dispatcher) {

    override suspend fun execute(
        params: LogOutParams
    ): Flow<Result<LoginRequiredFailure, Unit>> {
        return flow<Result<LoginRequiredFailure, Unit>> {
            // Value is emitted only after this call returns; if it throws, control moves to the
            // catch block.
            sessionRepository.sendSignInLink(params.deviceId)
            emit(Result.Value(Unit))
        }
            .catch{
                Timber.log(Log.DEBUG, it)
                val solvedError = errorSolver.mapError(it)
                when (solvedError) {
                    is SealedFailure.LoginRequired -> {
                        // An exception thrown here is not caught again and reaches the collector.
                        sessionRepository.sendSignInLink("")
                        emit(Result.Value(Unit))
                    }
                    else -> emit(Result.Error(solvedError))
                }

            }
    }
    class LogOutParams(val deviceId: String)
}
