/*
 * Collects the view model's Google login flow for a sign-in task and raises the loading flag when
 * collection starts. An error result lowers the flag and posts the error as a one-time event;
 * other results are ignored.
 */
package app.login.session.viewmodel


import app.login.session.viewmodels.SessionViewModel
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.SingleEvent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import login.domain.usecases.GoogleLoginUseCase

class GoogleLoginCoroutine(
    private val viewModel: SessionViewModel,
    private val credential: Task<GoogleSignInAccount>
) {
    suspend fun run() {
        // The sign-in Task goes into the params as given, and this class never waits on or reads
        // it itself.
        viewModel.loginWithGoogleUseCase.invoke(GoogleLoginUseCase.GoogleLoginParams(credential))
            .onStart {
                viewModel.loading.value = true
            }.collect { status ->
                when (status) {
                    is Result.Error -> {
                        viewModel.loading.value = false
                        viewModel.recoverPasswordErrorState.value =
                            SingleEvent(status.error as ServerMaintenanceFailure)
                    }
                    else -> {}
                }
            }
    }
}
