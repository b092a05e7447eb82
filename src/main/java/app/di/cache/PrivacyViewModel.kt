package app.di.cache

import androidx.lifecycle.ViewModel
import app.error.type.InvalidKeyFailure
import app.payment.di.GetCenterPrivacyUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrivacyViewModel(val getCenterPrivacyUseCase: GetCenterPrivacyUseCase) :
    ViewModel() {


    /**
     * Empty until a policy text arrives.
     */
    val policyTextState = MutableStateFlow("")
    /**
     * Null while no failure has been recorded.
     */
    val centerPrivacyState = MutableStateFlow<InvalidKeyFailure?>(null)

    val loadingState = MutableStateFlow(false)
    /**
     * Read-only view of loadingState.
     */
    val loading: StateFlow<Boolean> = loadingState
}
