/*
 * Dialog click listener that takes no action, so the dialog only does its default behaviour, such
 * as dismissing.
 */
package app.payment.method

import android.content.DialogInterface

object NoopDialogListener: DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Does not do anything
    }
}
