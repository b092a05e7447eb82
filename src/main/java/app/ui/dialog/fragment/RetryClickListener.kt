/*
 * Retry button listener that reruns the splash configuration on the activity-scoped
 * SplashViewModel, so the activity shares that instance, and then closes the connection dialog.
 */
package app.ui.dialog.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.login.splash.viewmodel.SplashViewModel

class RetryClickListener(
    private val fragment: ConnectionIssuesDialogFragment,
    retry: Boolean,
) : View.OnClickListener{

    override fun onClick(view: View?) {
        val splashViewModel = ViewModelProvider(fragment.requireActivity()).get(SplashViewModel::class.java)

        splashViewModel.performSplashConfig()
        fragment.dismiss()
    }
}
