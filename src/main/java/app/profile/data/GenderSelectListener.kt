/*
 * Sets the profile view's gender from a single-choice dialog and closes the dialog afterwards.
 */
package app.profile.data

import android.content.DialogInterface
import com.beldavik.apilates.R
import com.beldavik.old.main.account.profile.profileData.ProfileDataView

internal class GenderSelectListener(private val view: ProfileDataView) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Index 0 gives the gender_f string, 1 gives gender_m, and any other index clears gender
        // to null.
        view.gender = when (which) {
            0 -> view.context.getString(R.string.gender_f)
            1 -> view.context.getString(R.string.gender_m)
            else -> null
        }
        dialog.dismiss()
    }
}
