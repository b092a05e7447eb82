/*
 * Drives an EvriViaActivity from Resource updates: loading shows the loading view, error hides it
 * and shows the error, and success hides it, sets RESULT_OK and finishes the activity.
 */
package app.evrivia

import android.app.Activity
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus as Status
import com.beldavik.old.core.submodules.sign_tos.EvriViaActivity

class EvriViaResultObserver<T>(val activity: EvriViaActivity) : Observer<Resource<T>?> {
    override fun onChanged(t: Resource<T>?) {
        // A null Resource is ignored, so the loading view stays as it was.
        t?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.viewHolder.hideLoading()
                    // The result has to be set before finish so that the calling activity receives
                    // RESULT_OK.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                Status.ERROR -> {
                    activity.viewHolder.hideLoading()
                    activity.viewHolder.showError(it.error)
                }
                Status.LOADING -> {
                    activity.viewHolder.showLoading()
                }
            }
        }
    }
}
