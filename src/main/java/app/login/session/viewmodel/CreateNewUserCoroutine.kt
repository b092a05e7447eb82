/*
 * Runs the create-user use case and turns its result stream into view model state. Loading is true
 * while the flow runs. A value stores the UserSession in loginErrorState and the email in
 * loginCredentials. An error stores an ApiVersionFailure in userTosResult. The function suspends
 * until the use case flow finishes.
 */
package app.login.session.viewmodel


import app.login.session.viewmodels.SessionViewModel
import app.result.Result
import app.result.SingleEvent
import app.error.type.ApiVersionFailure
import app.user.model.NewUser
import app.auth.state.UserState.UserSession
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun SessionViewModel.createNewUserLiveData(
    createNewUserParams: NewUser
) {
    val userFlow = createNewUserUseCase(createNewUserParams)

    // Each result is passed downstream first and only then handled
    val successFlow = flow<Any?> {
        userFlow.collect { result ->
            emit(result)
            if (result is Result.Value<*>) {
                loginErrorState.value = SingleEvent(result.value as UserSession)
                loginCredentials.value = SessionViewModel.LoginCredentials(createNewUserParams.email)
            }
        }
    }

    flow<Any?> {
        successFlow.collect { result ->
            emit(result)
            if (result is Result.Error<*>) {
                userTosResult.value = SingleEvent(result.error as ApiVersionFailure)
            }
        }
    }
        .onStart {
            loading.value = true
        }
        .onCompletion {
            // onCompletion also runs on failure or cancellation, so loading is reset however the
            // flow ends.
            loading.value = false
        }
        .collect()
}
