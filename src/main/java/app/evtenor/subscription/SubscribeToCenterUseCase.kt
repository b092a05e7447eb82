/*
 * Creates a subscription for the given EvteNor as a cold flow that emits one Result.Value carrying
 * the created record. Any exception thrown inside the flow is handed to PrintAndSolveContinuation
 * along with the error mapper. Each collection runs the whole body again, including the wait and
 * the network call.
 */
package app.evtenor.subscription

import app.di.repository.FlowUseCase
import app.error.mapping.ErrorMapper
import app.error.type.UnknownFailure
import app.repository.SubscriptionRepository
import app.result.Result
import app.ui.extensions.PrintAndSolveContinuation
import com.beldavik.cleanarch.core.domain.dtos.NewSuscription
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Suscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SubscribeToCenterUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val errorSolver: ErrorMapper<UnknownFailure>,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Result<UnknownFailure, Suscription>, SubscribeToCenterUseCase.Params>(dispatcher) {
    override suspend fun execute(params: Params) = flow<Result<UnknownFailure, Suscription>> {
        // This fixed two-second pause runs before every creation request.
        delay(2000)
        val id = params.evteNor.id
        val suscription = subscriptionRepository.createSubscription(id, params.newSuscription)
        emit(Result.Value(suscription))
    }.catch(PrintAndSolveContinuation(errorSolver))

    /**
     * Bundles the target whose id becomes the path id and the subscription payload that is sent as
     * the body.
     */
    class Params(
        val evteNor: EvteNor,
        val newSuscription: NewSuscription
    )
}
