/*
 * Ignores the click; the acknowledge button only dismisses the unable-to-cancel dialog.
 */
package app.account.autotickets.ui

import android.content.DialogInterface

internal object OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // do nothing

    }

}
