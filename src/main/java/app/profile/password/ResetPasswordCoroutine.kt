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

/**
 * Each reset request is keyed by the current user's email; users without an email trigger no
 * request.
 */
internal suspend fun resetPassword(
    receiver: FlowCollector<Result<ServerMaintenanceFailure, Event.Action>>,
    viewModel: PasswordResetViewModel
) {
    val currentUser = viewModel.getCurrentUser(GetCurrentUser.Params())
    // Pass every result on, and also report failures straight to the receiver
    flow {
        currentUser.collect { result ->
            emit(result)
            // Errors have to go to the receiver here because the mapNotNull below keeps only
            // values with an email.
            if (result is Result.Error) {
                receiver.emit(Result.Error(result.error))
            }
        }
    }
        .mapNotNull { (it as? Result.Value<User>)?.value?.email }
        .transformLatest {
            // transformLatest cancels a reset request still running when a newer email arrives, so
            // only the latest email's results reach the receiver.
            emitAll(viewModel.requestResetPasswordUseCase(PasswordRequest.PasswordRequestPayload(it)))
        }
        .mapNotNull { (it as SingleEvent<Result<ServerMaintenanceFailure, Event.Action>>).getContentIfNotHandled() }
        .collect(receiver)
}
