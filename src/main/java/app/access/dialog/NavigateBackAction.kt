/*
 * Handles any Failure by navigating up from the privacy dialog fragment; the failure's contents
 * are ignored.
 */
package app.access.dialog

import app.error.type.Failure
import androidx.navigation.fragment.findNavController
import com.beldavik.cleanarch.core.presentation.view.PrivacyDialogFragment

class NavigateBackAction(private val fragment: PrivacyDialogFragment) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        fragment.findNavController().navigateUp()
    }
}
