/*
 * Requests a password reset for the current user's email and forwards the outcome to the given
 * collector. The current-user flow is filtered to errors and users with an email. Errors pass
 * straight through, and each email starts a reset request whose not-yet-handled events are
 * emitted.
 */
package app.profile.password

import app.di.repository.GetCurrentUser
import app.domain.state.Event
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.SingleEvent
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import login.domain.usecases.PasswordRequest

internal suspend fun resetPassword(
    receiver: FlowCollector<Result<ServerMaintenanceFailure, Event.Action>>,
    viewModel: PasswordResetViewModel
) {
    val currentUser = viewModel.getCurrentUser(GetCurrentUser.Params())
    // Pass on failures and values with an email
    flow {
        currentUser.collect { result ->
            if (result is Result.Error || (result as? Result.Value<User>)?.value?.email != null) {
                emit(result)
            }
        }
    }
        .transformLatest { result ->
            // Errors go on to the receiver here because only values with an email start a request.
            if (result is Result.Error) {
                // Rebuilt as a new Error so its value type is the receiver's Event.Action rather
                // than User.
                val error: Result<ServerMaintenanceFailure, Event.Action> = Result.Error(result.error)
                emit(error)
            }
            val email = (result as? Result.Value<User>)?.value?.email ?: return@transformLatest
            // Because of transformLatest, a newer user result arriving before this request
            // finishes cancels it.
            emitAll(
                viewModel.requestResetPasswordUseCase(PasswordRequest.PasswordRequestPayload(email))
                    .mapNotNull { (it as SingleEvent<Result<ServerMaintenanceFailure, Event.Action>>).getContentIfNotHandled() }
            )
        }
        .collect(receiver)
}
