/*
 * Builds and shows a themed alert dialog each time it runs and reports the user's answer through
 * onResult: true for confirm, false for reject.
 */
package app.common

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldavik.apilates.R

class ConfirmDialog(
    val context: Context,
    val title: String?,
    val message: String?,
    val onResult: (Boolean) -> Unit
) : Runnable {
    override fun run() {
        MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.global_confirm) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.global_reject) { _, _ -> onResult(false) }
            .setOnCancelListener { onResult(false) }
            .show()
    }
}
