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
import login.domain.usecases.ClearSessionUseCase
import login.domain.usecases.CreateNewUser
import login.domain.usecases.EmailLoginUseCase
import login.domain.usecases.EmailVerificationRepository
import login.domain.usecases.GoogleLoginUseCase
import login.domain.usecases.PasswordRequest
import login.domain.usecases.SendRecoverPasswordUseCase

class SessionViewModel(
    private val loginWithEmailAndPassword: EmailLoginUseCase,
    private val checkUserTosAreSigned: CheckUserTosUseCase,
    private val registerDevice: RegisterDevice,
    private val loginWithGoogle: GoogleLoginUseCase,
    private val sendRecoverPassword: SendRecoverPasswordUseCase,
    private val createNewUserUseCase: CreateNewUser,
    private val resendVerifyEmailUseCase: EmailVerificationRepository,
    private val requestResetPasswordUseCase: PasswordRequest,
    private val userIdFlowUseCase: ClearSessionUseCase
) : ViewModel() {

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

    private val loginCredentials = MutableLiveData(LoginCredentials())
    val loginCredentialsLive: LiveData<LoginCredentials?> = loginCredentials

    val isLoginEnabled: LiveData<Boolean> = Transformations.map(loginCredentials) {
        // Both parts must hold. For example, a valid email with password "abcde" gives false, and
        // with "abcdef" gives true. The initial empty credentials give false.
        it.email.matches(Patterns.EMAIL_ADDRESS.toRegex()) && it.password.length >= 6
    }

    private val loading = MutableLiveData<Boolean>()
    /**
     * Repeated true or false writes are not redelivered to observers.
     */
    val loadingChanges: LiveData<Boolean> = loading.distinctUntilChanged()

    val tosAccepted = MutableLiveData<Boolean>()
    val tosAcceptedLive: LiveData<Boolean?> = tosAccepted

    private val userData = MutableLiveData<User>()

    val userUpdateResult = MutableLiveData<SingleEvent<Event.Action>?>()
    val userUpdateResultLive: LiveData<SingleEvent<Event.Action>?> = userUpdateResult

    val userErrorState = MutableLiveData<SingleEvent<ServerMaintenanceFailure>?>()
    val userErrorStateLive: LiveData<SingleEvent<ServerMaintenanceFailure>?> = userErrorState

    init {
        // viewModelScope runs on the main dispatcher, so the LiveData .value writes below happen
        // on the main thread. Each user id is handled fully before the next one is taken, because
        // checkUserTos suspends until its flow completes.
        viewModelScope.launch {
            userIdFlowUseCase(Unit).collect { userId ->
                if (userId.isNotBlank()) {
                    checkUserTos(userId)
                    loading.value = true
                }
            }
        }
    }

    /**
     * Suspends until the flow from checkUserTosAreSigned completes.
     */
    private suspend fun checkUserTos(id: String) {
        checkUserTosAreSigned(CheckUserTosUseCase.Params(id))
            .onEach { result ->
                when (result) {
                    is Result.Value -> {
                        when (val user = result.value) {
                            is UserSession.LoggedInUser -> {
                                FirebaseCrashlytics.getInstance().setUserId(user.user.id)
                                updateDevice()
                            }
                            is UserSession.LoggedOutUser -> {
                                // The user is kept before the event is posted, so it is already
                                // stored when observers react.
                                userData.value = user.user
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
                    userTosResult.value = SingleEvent(result.error)
                }
            }
            .collect()
    }

    fun recoverPassword(email: String) {
        // An invalid address fails at once, with no request and no loading change.
        if (email.matches(Patterns.EMAIL_ADDRESS.toRegex())) {
            viewModelScope.launch {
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
        // Every emission clears loading and posts its own result.
        registerDevice(Unit).collect { result ->
            loading.value = false
            deviceUpdateResult.value = SingleEvent(result)
        }
    }
}
