/*
 * Holds the privacy screen's state flows and builds a cold flow of use-case results. Each
 * collection runs the use case, then passes every result through a failure stage and a success
 * stage, which emit it downstream before writing failures or texts into the state flows.
 */
package app.di.cache

import androidx.lifecycle.ViewModel
import app.error.type.InvalidKeyFailure
import app.payment.di.GetCenterPrivacyUseCase
import app.payment.di.GetCenterPrivacyUseCase.GetCenterPrivacyParams
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrivacyViewModel(val getCenterPrivacyUseCase: GetCenterPrivacyUseCase) :
    ViewModel() {


    /**
     * Starts empty and is not cleared when a later result fails.
     */
    val policyTextState = MutableStateFlow("")
    /**
     * Null means no failure has been recorded; a later success does not reset it.
     */
    val centerPrivacyState = MutableStateFlow<InvalidKeyFailure?>(null)

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    /**
     * The branch's policy text, fetched when collected. Every result is passed on; a text is kept in
     * policyTextState and a failure in centerPrivacyState.
     */
    fun getCenterPrivacyFlow(params: GetCenterPrivacyParams): Flow<Result<*, *>> {
        val results = flow { emitAll(getCenterPrivacyUseCase(params)) }
        // Neither stage runs until the returned flow is collected, and the outer stage emits
        // downstream before the inner stage records a failure.
        val failures = flow { PrivacyPolicyFailedLambda(results, this@PrivacyViewModel)(this) }
        return flow { PrivacyPolicySuccessLambda(failures, this@PrivacyViewModel)(this) }
    }
}
