/*
 * Wraps a fragment as a no-argument function that shows the access denied snackbar on it.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment

class AccessDeniedErrorReference(
    private val fragment: Fragment
) : Function0<Unit> {
    override fun invoke() {
        showAccessDeniedError(fragment)
    }
}
