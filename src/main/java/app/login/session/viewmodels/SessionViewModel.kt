/*
 * Drives sign-in state for the login screens and exposes each outcome as LiveData, most of it
 * wrapped in SingleEvent. On creation it collects a user-id stream, and each non-blank id triggers
 * a terms check. A logged-in user then has the device registered, while a logged-out user is
 * reported through loginErrorState, and errors go to userTosResult. Email and Google sign-in are
 * handed to helper coroutine classes that receive this view model, and password recovery validates
 * the address locally before calling its use case. The shared loading flag is raised and cleared
 * across these flows.
 */
package app.login.session.viewmodels

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.di.repository.CheckUserTosUseCase
import app.auth.state.UserState.UserSession
import app.device.register.RegisterDevice
import app.domain.state.Event
import app.domain.state.Status
import app.error.type.ApiVersionFailure
import app.error.type.LoginRequiredFailure
import app.error.type.ServerMaintenanceFailure
import app.login.error.LoginError
import app.result.Result
import app.result.SingleEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.login.session.viewmodel.EmailLoginCoroutine
import app.login.session.viewmodel.GoogleLoginCoroutine
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import login.domain.usecases.ClearSessionUseCase
import login.domain.usecases.CreateNewUser
import login.domain.usecases.EmailLoginUseCase
import login.domain.usecases.EmailVerificationRepository
import login.domain.usecases.GoogleLoginUseCase
import login.domain.usecases.PasswordRequest
import login.domain.usecases.SendRecoverPasswordUseCase

class SessionViewModel(
    val loginWithEmailAndPasswordUseCase: EmailLoginUseCase,
    private val checkUserTosAreSigned: CheckUserTosUseCase,
    private val registerDevice: RegisterDevice,
    val loginWithGoogleUseCase: GoogleLoginUseCase,
    private val sendRecoverPassword: SendRecoverPasswordUseCase,
    val createNewUserUseCase: CreateNewUser,
    val resendVerifyEmailUseCase: EmailVerificationRepository,
    val requestResetPasswordUseCase: PasswordRequest,
    private val userIdFlowUseCase: ClearSessionUseCase
) : ViewModel() {

    /**
     * The empty defaults give loginCredentials a non-null starting value, so isLoginEnabled starts
     * out false instead of waiting for the first update.
     */
    data class LoginCredentials(
        val email: String = "",
        val password: String = ""
    )

    val recoverPasswordResult = MutableLiveData<SingleEvent<Event.Action>?>()
    val recoverPasswordResultLive: LiveData<SingleEvent<Event.Action>?> = recoverPasswordResult

    val loginErrorState = MutableLiveData<SingleEvent<UserSession>?>()
    val loginErrorStateLive: LiveData<SingleEvent<UserSession>?> = loginErrorState

    val userTosResult = MutableLiveData<SingleEvent<ApiVersionFailure>?>()
    val userTosResultLive: LiveData<SingleEvent<ApiVersionFailure>?> = userTosResult

    val recoverPasswordErrorState = MutableLiveData<SingleEvent<ServerMaintenanceFailure>?>()
    val recoverPasswordErrorStateLive: LiveData<SingleEvent<ServerMaintenanceFailure>?> = recoverPasswordErrorState

    val deviceUpdateResult = MutableLiveData<SingleEvent<Result<LoginRequiredFailure, Status>>?>()
    val deviceUpdateResultLive: LiveData<SingleEvent<Result<LoginRequiredFailure, Status>>?> = deviceUpdateResult

    val loginCredentials = MutableLiveData(LoginCredentials())
    val loginCredentialsLive: LiveData<LoginCredentials?> = loginCredentials

    val isLoginEnabled: LiveData<Boolean> = Transformations.map(loginCredentials) {
        it.email.matches(Patterns.EMAIL_ADDRESS.toRegex()) && it.password.length >= 6
    }

    val loading = MutableLiveData<Boolean>()
    /**
     * Repeated writes of the same value, such as true from init and again from a sign-in flow,
     * reach observers only once here.
     */
    val loadingChanges: LiveData<Boolean> = loading.distinctUntilChanged()

    val tosAccepted = MutableLiveData<Boolean>()
    val tosAcceptedLive: LiveData<Boolean?> = tosAccepted

    val userData = MutableLiveData<User>()

    val userUpdateResult = MutableLiveData<SingleEvent<Event.Action>?>()
    val userUpdateResultLive: LiveData<SingleEvent<Event.Action>?> = userUpdateResult

    val userErrorState = MutableLiveData<SingleEvent<ServerMaintenanceFailure>?>()
    val userErrorStateLive: LiveData<SingleEvent<ServerMaintenanceFailure>?> = userErrorState

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope. Because checkUserTos suspends until
            // its flow finishes, a later id is handled only after the previous check, including
            // device registration, completes. Blank ids are skipped and leave loading untouched.
            userIdFlowUseCase(Unit).collect { userId ->
                if (userId.isNotBlank()) {
                    loading.value = true
                    checkUserTos(userId)
                }
            }
        }
    }

    private suspend fun checkUserTos(id: String) {
        // Both onEach stages see every element, the first acting only on values and the second
        // only on errors. A UserSession that is neither logged in nor logged out leaves loading as
        // it was.
        checkUserTosAreSigned(CheckUserTosUseCase.Params(id))
            .onEach { result ->
                when (result) {
                    is Result.Value -> {
                        when (val user = result.value) {
                            is UserSession.LoggedInUser -> {
                                // The crash reporter is tagged with the user id before device
                                // registration starts, so failures during registration carry it.
                                FirebaseCrashlytics.getInstance().setUserId(user.user.id)
                                userData.value = user.user
                                // This suspends inside onEach, so loading stays true and the terms
                                // flow waits until registration emits and completes.
                                updateDevice()
                            }
                            is UserSession.LoggedOutUser -> {
                                userData.value = user.user
                                loading.value = false
                                loginErrorState.value = SingleEvent(user)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            .onEach { result ->
                if (result is Result.Error) {
                    loading.value = false
                    userTosResult.value = SingleEvent(result.error)
                }
            }
            .collect()
    }

    /** Checks the terms again for the user last checked (after the terms screen answers). */
    suspend fun checkUserTos() {
        // This does nothing when no earlier check has stored a user in userData.
        userData.value?.let { checkUserTos(it.id) }
    }

    /** Google sign-in with the account task the sign-in screen answered. */
    fun checkUser(accountTask: Task<GoogleSignInAccount>): Job =
        viewModelScope.launch { GoogleLoginCoroutine(this@SessionViewModel, accountTask).run() }

    /**
     * The returned Job lets the caller cancel or await the sign-in, which runs in viewModelScope
     * just as the Google path does.
     */
    fun loginWithEmail(email: String, password: String): Job =
        viewModelScope.launch { EmailLoginCoroutine(this@SessionViewModel, email, password).run() }

    /** The credentials as typed; [isLoginEnabled] follows them. */
    fun updateCredentials(email: String, password: String) {
        loginCredentials.value = LoginCredentials(email, password)
    }

    fun recoverPassword(email: String) {
        // An address that fails the pattern never reaches the use case. It gets an EmailNotValid
        // event at once, and loading is not touched.
        if (email.matches(Patterns.EMAIL_ADDRESS.toRegex())) {
            viewModelScope.launch {
                // onStart sets loading before the first element, and onCompletion clears it when
                // the flow ends normally, by error or by cancellation.
                sendRecoverPassword(SendRecoverPasswordUseCase.SendRecoverPasswordParams(email))
                    .onEach { result ->
                        if (result is Result.Value) {
                            recoverPasswordResult.value = SingleEvent(result.value)
                        }
                    }
                    .onEach { result ->
                        if (result is Result.Error) {
                            recoverPasswordErrorState.value = SingleEvent(result.error)
                        }
                    }
                    .onStart { loading.value = true }
                    .onCompletion { loading.value = false }
                    .collect()
            }
        } else {
            recoverPasswordErrorState.value =
                SingleEvent(LoginError.EmailNotValid(IllegalArgumentException("Email is not valid")))
        }
    }

    private suspend fun updateDevice() {
        // Every emitted result clears loading and is republished unchanged as a one-shot event, so
        // success and failure both reach the same observer.
        registerDevice(Unit).collect { result ->
            loading.value = false
            deviceUpdateResult.value = SingleEvent(result)
        }
    }
}
