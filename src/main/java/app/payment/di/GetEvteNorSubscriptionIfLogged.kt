/*
 * Gates the subscription load on the session. Each non-blank value from the session use case
 * starts a collection of GetEvteNorSubscription, and its results are forwarded unchanged. A blank
 * session produces no output.
 */
package app.payment.di

import app.di.repository.EitherUseCase
import app.error.mapping.ErrorMapper
import app.error.type.UnknownFailure
import app.result.Result
import com.beldavik.old.core.data.local.model.Suscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transform
import login.splash.domain.usecases.GetSessionUseCase

class GetEvteNorSubscriptionIfLogged(
    private val getEvteNorSubscription: GetEvteNorSubscription,
    private val getCurrentUserId: GetSessionUseCase,
    solver: ErrorMapper<UnknownFailure>
) : EitherUseCase<UnknownFailure, Suscription, GetEvteNorSubscriptionIfLogged.GetEvteNorSubscriptionIfLoggedParams>(
    solver
) {

    class GetEvteNorSubscriptionIfLoggedParams(val getEvteNorSubscriptionParams: GetEvteNorSubscription.EvteNorSubscriptionParams)

    // Only loads the subscription once a non-blank user id is available.
    override suspend fun execute(params: GetEvteNorSubscriptionIfLoggedParams): Flow<Result<UnknownFailure, Suscription>> =
        getCurrentUserId(Unit).filter { it.value.isNotBlank() }.transform {
            // The session value is only a gate and is never passed on. The caller's params are
            // reused every time, so two non-blank session emissions trigger two fetches with the
            // same evteNorId.
            emitAll(getEvteNorSubscription(params.getEvteNorSubscriptionParams))
        }
}
