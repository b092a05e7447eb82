/*
 * Exposes the session repository's stored access token, which may be null, as a Flow.
 */
package app.di.repository

import app.data.repository3.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetDeviceUseCase internal constructor(private val deviceRepository: SessionRepository, dispatcher: CoroutineDispatcher) :
    FlowUseCase<String?, Unit>(dispatcher) {

    /**
     * getAccessToken runs once, when execute is called; flowOf only replays that one value.
     */
    override suspend fun execute(
        params: Unit
    ): Flow<String?> = flowOf(deviceRepository.getAccessToken())
}
