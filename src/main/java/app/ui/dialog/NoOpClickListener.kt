/*
 * Dialog click listener that ignores every click it receives.
 */
package app.ui.dialog

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { /* nothing */ }
}
