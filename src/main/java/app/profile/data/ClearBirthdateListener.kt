/*
 * Clears the profile view's birthdate when the dialog button it listens to is clicked, whatever
 * the button index.
 */
package app.profile.data

import android.content.DialogInterface
import com.beldavik.old.main.account.profile.profileData.ProfileDataView

internal class ClearBirthdateListener(private val view: ProfileDataView) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        view.birthdate = null
    }
}
