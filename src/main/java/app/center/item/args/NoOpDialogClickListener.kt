/*
 * Button handler that does nothing, for dialog buttons that only need to close.
 */
package app.center.item.args

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
