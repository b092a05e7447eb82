/*
 * Requests a password reset for an email and passes every event of the resulting flow to a
 * LiveData scope, unchanged and in order, so observers of that LiveData see each event.
 */
package app.login.session.viewmodel


import app.login.session.viewmodels.SessionViewModel
import androidx.lifecycle.LiveDataScope
import app.result.SingleEvent
import kotlinx.coroutines.flow.FlowCollector
import login.domain.usecases.PasswordRequest.PasswordRequestPayload

class ResetPasswordCoroutine(
    private val viewModel: SessionViewModel,
    private val email: String
) {

    /**
     * Suspends until the use case flow completes, because collect returns only then.
     */
    suspend fun run(scope: LiveDataScope<SingleEvent<*>>) {
        viewModel.requestResetPasswordUseCase.invoke(PasswordRequestPayload(email))
            .collect(ResetPasswordCollector(scope))
    }

    class ResetPasswordCollector(
        private val scope: LiveDataScope<SingleEvent<*>>
    ) : FlowCollector<SingleEvent<*>> {
        override suspend fun emit(value: SingleEvent<*>) {
            scope.emit(value)
        }
    }
}
