/*
 * A shared dialog click listener whose clicks have no effect.
 */
package app.profile.session

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {}
}
