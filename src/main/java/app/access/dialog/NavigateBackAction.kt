package app.access.dialog

import app.error.type.Failure
import com.beldavik.cleanarch.core.presentation.view.PrivacyDialogFragment

class NavigateBackAction(private val fragment: PrivacyDialogFragment) : (Failure) -> Unit {

    /**
     * failure is ignored, so every failure triggers the same call.
     */
    override fun invoke(failure: Failure) {
        h0.j.b.f.u(fragment).i()
    }
}
