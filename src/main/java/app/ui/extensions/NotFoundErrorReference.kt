/*
 * Wraps a fragment as a no-argument function showing the not-found snackbar.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment

class NotFoundErrorReference(
    private val fragment: Fragment
) : Function0<Unit> {
    override fun invoke() {
        showNotFoundError(fragment)
    }
}
