/*
 * Runs the fragment's global error handling first, then the caller's onError, so screen-specific
 * code always runs after the default reaction.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment
import app.error.type.Failure

class CollectGlobalErrorContinuation(
    private val fragment: Fragment,
    private val onError: (Failure) -> Unit
) {
    operator fun invoke(error: Failure) {
        fragment.handleGlobalError(error)
        onError(error)
    }
}
