/*
 * Drives the password screen's loading indicator, success snackbar and error display from a
 * resource's status.
 */
package app.profile.password

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.old.main.account.profile.password.ProfilePasswordFragment

class ProfilePasswordResultObserver(private val fragment: ProfilePasswordFragment) : Observer<Resource<*>?> {
    override fun onChanged(result: Resource<*>?) {
        val status = result?.status
        // Results or statuses that are null are ignored.
        if (result != null && status != null) {
            // The fragment's screen must be a PasswordFormHolder, since the cast throws otherwise.
            val formHolder: ProfilePasswordFragment.PasswordFormHolder =
                fragment.screen as ProfilePasswordFragment.PasswordFormHolder
            // Success and error both hide loading before showing feedback, so the indicator shown
            // on LOADING does not stay up.
            when (status) {
                ResourceStatus.SUCCESS -> {
                    formHolder.hideLoading()
                    formHolder.showSnackbar(R.string.info_message_profile_password_success, Snackbar.LENGTH_LONG)
                }
                ResourceStatus.ERROR -> {
                    formHolder.hideLoading()
                    formHolder.showError(result.error)
                }
                ResourceStatus.LOADING -> formHolder.showLoading()
            }
        }
    }
}
