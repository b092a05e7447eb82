/*
 * Wraps a fragment as a no-argument function that logs out and navigates to login.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment

class PerformLogOutReference(
    private val fragment: Fragment
) : Function0<Unit> {
    override fun invoke() {
        performLogOutAndNavigateToLogin(fragment)
    }
}
