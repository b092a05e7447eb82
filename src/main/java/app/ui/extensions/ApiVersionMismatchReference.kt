/*
 * Wraps a fragment as a no-argument function that sends it to login with the invalid access key
 * dialog flag.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment

class ApiVersionMismatchReference(
    private val fragment: Fragment
) : Function0<Unit> {
    override fun invoke() {
        showInvalidAccesKeyDialog(fragment)
    }
}
