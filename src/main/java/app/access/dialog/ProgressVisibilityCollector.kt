/*
 * Shows or hides the privacy dialog's progress bar. Set loading, then call update: true makes the
 * bar VISIBLE and false makes it GONE. The view must exist.
 */
package app.access.dialog

import android.view.View
import com.beldavik.cleanarch.core.presentation.view.PrivacyDialogFragment
import com.beldavik.databinding.PrivacyDialogFragmentBinding

class ProgressVisibilityCollector(private val fragment: PrivacyDialogFragment) {

    var loading: Boolean = false

    fun update() {
        PrivacyDialogFragmentBinding.bind(fragment.requireView()).progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
