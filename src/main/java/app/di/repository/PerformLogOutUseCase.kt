/*
 * Chains the two use cases. It reads the stored access token, passes it as the device id to the
 * logout use case, and re-emits only that use case's final result.
 */
package app.di.repository

import app.error.type.LoginRequiredFailure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last

class PerformLogOutUseCase internal constructor(
    private val getDeviceUseCase: GetDeviceUseCase,
    private val logOutUseCase: LogOutUseCase,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Result<LoginRequiredFailure, Unit>, Unit>(dispatcher) {


    override suspend fun execute(
        params: Unit
    ): Flow<Result<LoginRequiredFailure, Unit>> =
        flow {
            val deviceId = getDeviceUseCase(Unit).first()
            // With no token the flow completes without emitting, so collectors receive nothing.
            if (deviceId == null) {
                return@flow
            }
            // last() suspends until the logout flow completes and keeps only its final emission.
            emit(
                logOutUseCase(
                    LogOutUseCase.LogOutParams(deviceId)
                )
                    .last()
            )
        }
}
