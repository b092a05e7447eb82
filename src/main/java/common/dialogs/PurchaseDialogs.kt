package common.dialogs

import androidx.fragment.app.Fragment
import com.beldavik.apilates.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Dialogs of the in-app purchase flow. */
object PurchaseDialogs {

    /** Asks to confirm buying item; the answer (true for buy) goes to onResult. */
    fun showConfirmDialog(fragment: Fragment, item: String?, message: String, onResult: (Boolean) -> Unit) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(item)
            .setMessage(message)
            .setPositiveButton(R.string.global_accept) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.global_cancel) { _, _ -> onResult(false) }
            .show()
    }
}
