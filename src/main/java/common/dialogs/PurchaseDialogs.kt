package common.dialogs

import androidx.fragment.app.Fragment
import app.common.ConfirmDialog

/** Dialogs of the in-app purchase flow. */
object PurchaseDialogs {

    /** Asks to confirm buying item; the answer (true for buy) goes to onResult. */
    fun showConfirmDialog(fragment: Fragment, item: String?, message: String, onResult: (Boolean) -> Unit) =
        ConfirmDialog(fragment.requireContext(), item, message, onResult).run()
}
