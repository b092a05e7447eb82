/*
 * Ignores the click, so the cancel dialog's negative button only dismisses the dialog.
 */
package app.account.autotickets.ui

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // do nothing
    }

}
