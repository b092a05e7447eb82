package app.login.session.viewmodel


import app.login.session.viewmodels.SessionViewModel
import app.domain.state.Event
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import login.domain.usecases.EmailVerificationRepository.VerifyEmailRequest

// Resends the verification email and mirrors loading state and results into the view model.
class ResendVerifyEmailAction(
    private val viewModel: SessionViewModel,
    private val email: String,
) {
    private suspend fun FlowCollector<*>.onStart() {
        viewModel.loading.value = true
    }

    private suspend fun FlowCollector<*>.onError(cause: Throwable) {
        viewModel.loading.value = false
    }

    // Each result is passed downstream first, then a success is published.
    private suspend fun Flow<Result<*, *>>.forwardToState(): Flow<Result<*, *>> =
        flow {
            collect { result ->
                emit(result)
                if (result is Result.Value<*>) {
                    // Any success value that is not an Event.Action makes this cast throw.
                    viewModel.userUpdateResult.value = SingleEvent(result.value as Event.Action)
                }
            }
        }

    // Each result is passed downstream first, then a failure is published.
    private suspend fun Flow<Result<*, *>>.forwardErrors(): Flow<Result<*, *>> =
        flow {
            collect { result ->
                emit(result)
                if (result is Result.Error<*>) {
                    // Every error must be a ServerMaintenanceFailure, or this cast throws.
                    viewModel.userErrorState.value = SingleEvent(result.error as ServerMaintenanceFailure)
                }
            }
        }

    suspend fun run() {
        // Exceptions from the use case flow are absorbed by catch once loading is cleared, so run
        // returns normally; a failed cast in the forwarding steps is downstream of catch and is
        // thrown from run.
        viewModel.resendVerifyEmailUseCase(VerifyEmailRequest(email))
            .catch { cause ->
                onError(cause)
            }
            .onStart {
                // Loading is set before the use case flow starts.
                onStart()
            }
            .forwardToState()
            .forwardErrors()
            .collect {
                // no-op collector to drive the flow
            }
        viewModel.loading.value = false
    }
}

/** Resends the verification mail to [email], reporting through the view model's state. */
suspend fun resendVerifyEmailAction(viewModel: SessionViewModel, email: String) =
    ResendVerifyEmailAction(viewModel, email).run()
