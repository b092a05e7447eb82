/*
 * Wraps one repository lookup of a Suscription in a one-shot Flow that runs on the given
 * dispatcher. execute emits a single Result.Value holding the fetched subscription. Any exception
 * from the lookup is handed to PrintAndSolveContinuation with the error mapper instead of escaping
 * to the collector.
 */
package app.payment.di

import app.di.repository.FlowUseCase
import app.error.mapping.ErrorMapper
import app.error.type.UnknownFailure
import app.repository.SubscriptionRepository
import app.result.Result
import app.ui.extensions.PrintAndSolveContinuation
import com.beldavik.old.core.data.local.model.Suscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetEvteNorSubscription(
    private val subscriptionRepository: SubscriptionRepository,
    private val errorSolver: ErrorMapper<UnknownFailure>,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Result<UnknownFailure, Suscription>, GetEvteNorSubscription.EvteNorSubscriptionParams>(
    dispatcher
) {
    override suspend fun execute(params: EvteNorSubscriptionParams): Flow<Result<UnknownFailure, Suscription>> =
        flow {
            // evteNorId goes straight to getSubscription, and one value is emitted each time the
            // flow is collected.
            emit(Result.Value(subscriptionRepository.getSubscription(params.evteNorId)))
        }.catch(PrintAndSolveContinuation(errorSolver))

    class EvteNorSubscriptionParams(val evteNorId: String)

}
