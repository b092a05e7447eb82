/*
 * Sets the shared loading state to false; collectors see a change only if it was true.
 */
package app.ui.extensions

import kotlinx.coroutines.flow.MutableStateFlow

class SetLoadingFalseContinuation(
    private val loadingState: MutableStateFlow<Boolean>
) {
    operator fun invoke() {
        loadingState.value = false
    }
}
