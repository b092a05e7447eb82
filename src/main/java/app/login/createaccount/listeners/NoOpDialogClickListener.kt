/*
 * Dialog button listener that does nothing, so the cancel button only closes the dialog.
 */
package app.login.createaccount.listeners

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // No operation
    }
}
