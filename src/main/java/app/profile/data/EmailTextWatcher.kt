package app.profile.data

import android.text.Editable
import android.text.TextWatcher
import com.beldavik.old.main.account.profile.profileData.ProfileDataView

/**
 * Keeps the typed email in the profile view and in the user it shows, so the form's user carries
 * what was typed.
 */
class EmailTextWatcher(private val view: ProfileDataView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.email = s?.toString()
        view.user?.email = view.email
    }
}
