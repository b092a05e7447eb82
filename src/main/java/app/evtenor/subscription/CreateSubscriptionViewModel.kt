/*
 * Holds the state for joining a branch, each piece in a MutableStateFlow, some paired with a
 * read-only view for the screen. Setting evteNorMutable drives the main path: the collector
 * started in init clears subscriptionState and, when the new branch has a centerId, calls
 * subscribeToCenter, which replaces any running subscription collector with one for that center.
 * getAvailableSubscription and getCurrentUser start collections in viewModelScope that end when
 * the view model is cleared. createSubscription instead runs its work on a scope the caller
 * supplies.
 */
package app.evtenor.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.repository.GetCurrentUser
import app.error.type.ApiVersionFailure
import app.error.type.InvalidKeyFailure
import app.error.type.UnknownFailure
import app.payment.di.GetEvteNorSubscription.EvteNorSubscriptionParams
import app.payment.di.GetEvteNorSubscriptionIfLogged
import app.payment.di.GetEvteNorUseCase
import app.payment.di.GetImageUseCase
import app.result.Result
import app.result.SingleEvent
import app.ui.extensions.latestOn
import app.util.CommonUtils
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Suscription
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateSubscriptionViewModel(
    val susbcribeToCenterUseCase: SubscribeToCenterUseCase,
    val getCurrentUser: GetCurrentUser,
    val uploadImageUseCase: GetImageUseCase,
    val getEvteNor: GetEvteNorUseCase,
    val getEvteNorSubscriptionIfIsLogged: GetEvteNorSubscriptionIfLogged
) : ViewModel() {

    val evteNorState: MutableStateFlow<SingleEvent<InvalidKeyFailure>?> = MutableStateFlow(null)
    val centerIdState: MutableStateFlow<String?> = MutableStateFlow("")

    val currentUserState: MutableStateFlow<Result<ApiVersionFailure, User>?> = MutableStateFlow(null)
    /**
     * Read-only view of currentUserState, so collectors cannot write to it.
     */
    val currentUserFlow: Flow<Result<ApiVersionFailure, User>?> = currentUserState.asStateFlow()

    val subscriptionState: MutableStateFlow<Result<UnknownFailure, Suscription>?> = MutableStateFlow(null)
    val subscriptionFlow: Flow<Result<UnknownFailure, Suscription>?> = subscriptionState.asStateFlow()
    /**
     * Collector started by the latest subscribeToCenter call, or null before the first call.
     */
    private var subscriptionJob: Job? = null

    val evteNorMutable = MutableStateFlow<EvteNor?>(null)
    /**
     * Same object as evteNorMutable typed as read-only; writing evteNorMutable is what wakes the
     * init collector.
     */
    val evteNor : StateFlow<EvteNor?> = evteNorMutable

    val isSubscribedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubscribedDebounced: Flow<Boolean> =
        isSubscribedState.latestOn(500)

    val loadingState = MutableStateFlow(SingleEvent(false))
    /**
     * Each value is a SingleEvent, so loadingFlow passes an event's Boolean on only while
     * getContentIfNotHandled still returns it.
     */
    val loadingFlow = NonNullValueFlow(loadingState)

    init {
        viewModelScope.launch {
            // A StateFlow skips values equal to the current one and never completes, so this
            // reacts only to a changed branch and runs until viewModelScope is cancelled.
            evteNor.collect { item ->
                subscriptionState.value = null
                // Clearing first keeps the screen from showing the previous branch's subscription;
                // a branch with a null centerId leaves the state null.
                item?.centerId?.let { subscribeToCenter(it) }
            }
        }
    }

    fun subscribeToCenter(
        centerId: String
    ) {
        // Skip reloading when the loaded subscription already belongs to this center
        val sub = subscriptionState.value?.let { CommonUtils.getValueOrNull(it) }
        // sub is null when nothing is loaded or the result carries no value, so those cases
        // reload; e.g. a loaded subscription with centerId "c1" and a call with "c1" returns here,
        // while "c2" reloads.
        if (sub?.centerId == centerId && subscriptionState.value != null) {
            return
        }

        val params = GetEvteNorSubscriptionIfLogged.GetEvteNorSubscriptionIfLoggedParams(
            EvteNorSubscriptionParams(centerId)
        )

        // Each call cancels the previous collector before starting its own; it stops
        // when the view model is cleared.
        subscriptionJob?.cancel()
        subscriptionJob = viewModelScope.launch {
            getEvteNorSubscriptionIfIsLogged(params).collect {
                // Each emission replaces the previous result, so the screen sees the latest one
                // from the current center's collector.
                subscriptionState.value = it
            }
        }
    }

    /**
     * Loads the branch to join: it lands in evteNorMutable, a failure in evteNorState. A null id
     * loads nothing.
     */
    fun getAvailableSubscription(evteNorId: String?) {
        evteNorId ?: return
        viewModelScope.launch {
            // The use-case flow is wrapped twice with the view model passed to each wrapper;
            // collect() with no action runs the chain only for its side effects.
            IfFailedFlow(IfSuccessFlow(getEvteNor(GetEvteNorUseCase.GetEvteNorParams(evteNorId)), this@CreateSubscriptionViewModel), this@CreateSubscriptionViewModel).collect()
        }
    }

    /** Keeps currentUserState up to date with the signed-in user. */
    fun getCurrentUser() {
        viewModelScope.launch {
            // collect() runs the chain only for its side effects; the coroutine lasts until the
            // use case's flow completes or viewModelScope is cancelled.
            CollectUseCaseCoroutine(getCurrentUser, GetCurrentUser.Params(), this@CreateSubscriptionViewModel).collect()
        }
    }

    /**
     * Joins the loaded branch with the given profile; onResult gets the outcome. Runs on scope.
     */
    fun createSubscription(
        scope: CoroutineScope,
        user: User,
        signUpDetails: String,
        onResult: suspend (Result<UnknownFailure, Suscription>) -> Unit,
    ) {
        // The task runs on the caller's scope, not viewModelScope, so it is cancelled with that
        // scope rather than when the view model is cleared.
        scope.launch {
            CreateSubscriptionTask(this@CreateSubscriptionViewModel, scope, signUpDetails, user, onResult).run()
        }
    }
}
