/*
 * Reacts to a Resource result on the center selector screen. On SUCCESS it passes the data as the
 * "suscriptionId" string argument and navigates to the nextActionId read from the fragment's own
 * CenterSelectorFragmentArgs. On ERROR it shows the error on the fragment's CenterSelectorScreen,
 * first replacing the message with a localized not-registered text when the type is
 * SERVER_NOT_FOUND. LOADING and other statuses are ignored.
 */
package app.center.selector

import android.os.Bundle
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.network.result.Resource
import com.beldavik.apilates.R
import com.beldavik.old.main.account.centerSelection.CenterSelectorFragment

internal class CenterSelectorObserver<T>(private val fragment: CenterSelectorFragment) : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        val status = resource.status
        if (status == ResourceStatus.SUCCESS) {
            val data = resource.data

            val bundle = Bundle()
            // The cast needs SUCCESS data to be a String or null; any other T throws
            // ClassCastException here.
            bundle.putString("suscriptionId", data as String?)

            val navController = fragment.navController
            if (navController != null) {
                val arguments = CenterSelectorFragmentArgs.fromBundle(
                    fragment.requireArguments()
                )

                navController.navigate(arguments.nextActionId, bundle, null)
            }
        } else if (status == ResourceStatus.ERROR) {
            val screen = fragment.screen as CenterSelectorFragment.CenterSelectorScreen
            val error = resource.error
            if (error != null) {
                if (error.type == ApiError.ErrorCode.SERVER_NOT_FOUND) {
                    error.displayMessage =
                        fragment.getString(R.string.center_selector_fragment_not_registered)
                }
                screen.showError(error)
            } else {
                screen.showError(error)
            }
        }
    }

}
