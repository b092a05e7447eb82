/*
 * Sets the shared loading state to true; collectors see a change only if it was false.
 */
package app.ui.extensions

import kotlinx.coroutines.flow.MutableStateFlow

class SetLoadingTrueContinuation(
    private val loadingState: MutableStateFlow<Boolean>
) {
    operator fun invoke() {
        loadingState.value = true
    }
}
