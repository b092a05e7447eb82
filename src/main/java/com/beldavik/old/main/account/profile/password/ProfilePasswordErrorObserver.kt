/*
 * Observer that shows or clears a validation message on one of the password form's three input
 * layouts, picking the layout from the index it was created with.
 */
package com.beldavik.old.main.account.profile.password

import androidx.lifecycle.Observer

class ProfilePasswordErrorObserver(
    private val index: Int,
    private val fragment: ProfilePasswordFragment
) : Observer<String?> {
    override fun onChanged(string: String?) {
        // 0: old password, 1: new password, 2: repeated new password
        val layout = with((fragment.screen as ProfilePasswordFragment.PasswordFormHolder)) {
            when (index) {
                0 -> oldPasswordLayout
                1 -> newPasswordLayout
                2 -> newPasswordAgainLayout
                else -> throw NullPointerException()
            }
        }
        // Only an empty string hides the error. Any other value, null included, enables the error
        // and sets it as the layout's text.
        if (string != null && string.isEmpty())
            layout.isErrorEnabled = false
        else {
            layout.isErrorEnabled = true
            layout.error = string
        }
    }
}
