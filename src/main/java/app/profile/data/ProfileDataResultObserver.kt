/*
 * Turns each Resource status emitted to this observer into presenter calls on the profile data
 * fragment, which show loading while pending, hide it on success, and hide it plus show the error
 * on failure.
 */
package app.profile.data

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.main.account.profile.profileData.ProfileDataFragment

class ProfileDataResultObserver<T>(private val fragment: ProfileDataFragment) : Observer<T> {

    override fun onChanged(value: T) {
        (value as Resource<*>?)?.status?.let {
            when (it) {
                ResourceStatus.LOADING -> fragment.presenter.showLoading()
                ResourceStatus.SUCCESS -> fragment.presenter.hideLoading()
                ResourceStatus.ERROR -> {
                    fragment.presenter.hideLoading()
                    // The value is non-null here, because a null value yields no status and never
                    // reaches the when.
                    fragment.presenter.showError(value!!.error)
                }
            }
        }
    }
}
