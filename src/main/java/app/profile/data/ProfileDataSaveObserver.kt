/*
 * Drives the profile fragment's presenter from the status of a profile save Resource, showing
 * loading while pending and, once finished, hiding it.
 */
package app.profile.data

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.apilates.R
import com.beldavik.old.main.account.profile.profileData.ProfileDataFragment

class ProfileDataSaveObserver<T>(private val fragment: ProfileDataFragment) : Observer<T> {

    override fun onChanged(value: T) {
        (value as Resource<*>?)?.status?.let {
            when (it) {
                // Unlike ProfileDataResultObserver, success also confirms the change to the user
                // with the profile-modified snackbar message.
                ResourceStatus.SUCCESS -> {
                    fragment.presenter.hideLoading()
                    fragment.presenter.showSnackbar(R.string.info_message_user_profile_modified, 0)
                }
                ResourceStatus.LOADING -> fragment.presenter.showLoading()
                ResourceStatus.ERROR -> {
                    fragment.presenter.hideLoading()
                    // The value is non-null here, since the safe-call chain stops before the when
                    // for a null value.
                    fragment.presenter.showError(value!!.error)
                }
            }
        }
    }
}
