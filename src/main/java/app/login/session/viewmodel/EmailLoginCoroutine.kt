/*
 * Collects the view model's email login flow and raises the loading flag as collection starts. On
 * an error result it lowers the flag and posts the error as a one-time event, while other results
 * change nothing here.
 */
package app.login.session.viewmodel


import app.login.session.viewmodels.SessionViewModel
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.SingleEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import login.domain.usecases.EmailLoginUseCase

class EmailLoginCoroutine(
    private val viewModel: SessionViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun run() {
        viewModel.loginWithEmailAndPasswordUseCase.invoke(EmailLoginUseCase.EmailLoginParams(email, password))
            .onStart {
                // onStart runs before the upstream flow emits anything, so loading is already true
                // before the first result arrives.
                viewModel.loading.value = true
            }
            .collect { status ->
                when (status) {
                    is Result.Error -> {
                        viewModel.loading.value = false
                        viewModel.recoverPasswordErrorState.value =
                            SingleEvent(status.error as ServerMaintenanceFailure)
                    }
                    else -> {
                    }
                }
            }
    }
}
