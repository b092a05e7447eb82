/*
 * Runs the splash startup and publishes each outcome through LiveData that the screen observes.
 * The init block loads the stored app config. performSplashConfig then runs three jobs in parallel
 * under splashJob: the config fetch, cache deletion, and the block built by
 * registerDeviceCheckCoroutine. appConfigJob is assigned only inside performSplashConfig, and
 * checkIfTutorialIsShown and registerDeviceAndCheckTos both join it. Calling either of them before
 * performSplashConfig throws UninitializedPropertyAccessException. Joining it also holds their
 * results until the config fetch has finished.
 */
package app.login.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.link.LinkToken
import app.auth.state.UserState
import app.di.repository.CheckUserTosUseCase
import app.di.repository.DeleteCacheUseCase
import app.di.repository.PerformLogOutUseCase
import app.device.register.RegisterDevice
import app.error.type.ApiVersionFailure
import app.error.type.LoginRequiredFailure
import app.error.type.NotFoundFailure
import app.error.type.ServerMaintenanceFailure
import app.result.Result
import app.result.SingleEvent
import com.beldavik.cleanarch.core.domain.model.AppConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import login.domain.usecases.SaveReceivedTokenUseCase
import login.splash.domain.usecases.FetchAppConfig
import login.splash.domain.usecases.GetAppConfigUseCase
import login.splash.domain.usecases.GetSessionUseCase
import login.splash.domain.usecases.IsTutorialShown

class SplashViewModel(
    private val fetchAppConfig: FetchAppConfig,
    private val registerDeviceUseCase: RegisterDevice,
    private val checkUserTosAreSignedUseCase: CheckUserTosUseCase,
    val getUserIdUseCase: GetSessionUseCase,
    private val isTutorialShownUseCase: IsTutorialShown,
    private val saveRecivedToken: SaveReceivedTokenUseCase,
    private val deleteCacheUseCase: DeleteCacheUseCase,
    private val getAppConfig: GetAppConfigUseCase,
    private val performLogOutUseCase: PerformLogOutUseCase
) : ViewModel() {

    /**
     * Set each time fetchConfig launches, so it always refers to the latest config fetch of the
     * current splash run.
     */
    private lateinit var appConfigJob: Job
    /**
     * Stays null until the first run; the check in performSplashConfig uses it to avoid starting a
     * second run.
     */
    private var splashJob: Job? = null

    /** Live data with registration result. */
    private val registrationResultState = MutableLiveData<SingleEvent<Result<ApiVersionFailure, UserState>>>()
    val registrationResult: LiveData<SingleEvent<Result<ApiVersionFailure, UserState>>> = registrationResultState

    /** Live data with tos result. */
    private val tosState = MutableLiveData<LoginRequiredFailure>()
    val tosResult: LiveData<LoginRequiredFailure> = tosState

    /** Live data with tutorial result. */
    private val tutorialState = MutableLiveData<SingleEvent<Boolean>>()
    val tutorialResult: LiveData<SingleEvent<Boolean>> = tutorialState

    /** Live data with app config result. */
    private val appConfigState = MutableLiveData<Result<NotFoundFailure, AppConfig?>>()
    val appConfigResult: LiveData<Result<NotFoundFailure, AppConfig?>> = appConfigState

    init {
        viewModelScope.launch {
            // Takes the first stored config, or null if the flow completes empty; later fetch
            // results overwrite it.
            appConfigState.value = getAppConfig(Unit).firstOrNull()
        }
    }

    suspend fun checkIfTutorialIsShown(): Boolean {
        val result = isTutorialShownUseCase(Unit).first()
        // Waits for the config fetch to finish, so the config is published before the tutorial
        // result.
        appConfigJob.join()
        tutorialState.value = SingleEvent(result)
        return result
    }

    suspend fun logOut(): Result<LoginRequiredFailure, Unit> {
        val result = performLogOutUseCase(Unit).first()

        if (result is Result.Value) {
            // The cache is cleared only after a successful logout; an error result is returned
            // without clearing it.
            deleteCacheUseCase(Unit).collect()
        }

        return result
    }

    /** Starts the splash configuration unless it is already running. */
    fun performSplashConfig() {
        /** Starts to fetch app config, updates [appConfigState] if differs from previous value; a failure cancels the splash configuration. */
        val fetchConfig: CoroutineScope.() -> Job = {
            launch {
                flow {
                    fetchAppConfig(Unit).collect {
                        emit(it)
                        // The error is emitted before the cancel, so it still reaches
                        // appConfigState. This launch is a child of splashJob, so the cancel also
                        // stops this fetch and the two sibling jobs.
                        if (it is Result.Error) splashJob?.cancel()
                    }
                }.collect {
                    // Uses Result equality, so a fetched config equal to the one loaded in init
                    // causes no second update.
                    if (appConfigState.value != it) appConfigState.value = it
                }
            }.also {
                appConfigJob = it
            }
        }

        // A null, completed or cancelled job all count as not running, so a finished or failed run
        // can be started again.
        if (splashJob?.isActive != true) {
            splashJob = viewModelScope.launch {
                // All three jobs are children of splashJob; joinAll keeps the run active until
                // every one of them ends.
                listOf(
                    fetchConfig(this),
                    deleteCacheUseCase(Unit).launchIn(this),
                    launch(block = registerDeviceCheckCoroutine(this@SplashViewModel))
                ).joinAll()
            }
        }
    }

    suspend fun registerDeviceAndCheckTos(userId: String, coroutineContext: CoroutineContext) {
        // Device registration runs while the TOS are checked.
        val registerDeviceOnGoingJob = viewModelScope.async(coroutineContext) {
            registerDeviceUseCase(Unit).first()
        }

        val tos = checkUserTosAreSignedUseCase.invoke(CheckUserTosUseCase.Params(userId)).first()

        when(tos) {
            is Result.Value -> {
                // Registration is awaited only when the TOS check succeeds.
                val registerDeviceResult = registerDeviceOnGoingJob.await()
                when(registerDeviceResult) {
                    is Result.Value -> registrationResultState.apply {
                        appConfigJob.join()
                        value = SingleEvent(tos)
                    }
                    is Result.Error -> registerDeviceUseCase(Unit).collect {
                        appConfigJob.join()
                        when(it) {
                            is Result.Value ->
                                registrationResultState.value = SingleEvent(tos)
                            is Result.Error ->
                                tosState.value = it.error
                        }
                    }
                }
            }
            is Result.Error -> {
                // When the TOS check fails, the pending registration is abandoned and the TOS
                // error is published as the registration result.
                registerDeviceOnGoingJob.cancel()
                appConfigJob.join()
                registrationResultState.value = SingleEvent(tos)
            }
        }
    }

    suspend fun saveReceivedTokenSerialByLink(linkToken: LinkToken): Result<ServerMaintenanceFailure, String> {
        // Returns the first emission; first() throws NoSuchElementException if the flow completes
        // empty.
        return saveRecivedToken.invoke(SaveReceivedTokenUseCase.SaveTokenParams(linkToken)).first()
    }
}
