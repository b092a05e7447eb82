/*
 * Reports, as a one-element flow, whether the tutorial counts as shown, taken from the
 * terms-accepted flag.
 */
package login.splash.domain.usecases

import app.data.repository3.TermsRepository
import app.di.repository.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IsTutorialShown(
        val preferencesRepository: TermsRepository,
        dispatcher: CoroutineDispatcher
) : FlowUseCase<Boolean, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit): Flow<Boolean> = checkTutorialShown()

    /**
     * The flag is read once when this runs; the flow then emits that stored value without reading
     * again.
     */
    suspend fun checkTutorialShown(): Flow<Boolean> = flowOf(
            preferencesRepository.isTermsAccepted()
    )
}
