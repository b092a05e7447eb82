package app.splash.args

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment

/**
 * Splash
 * Class:  SnackbarDismissListener.
 * Click listener for the [Snackbar] action: restarts the splash configuration in the [SplashViewModel]
 * and dismisses the [Snackbar].
 */
class SnackbarDismissListener(private val snackbar: Snackbar, private val fragment: SplashFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Restarts the whole splash sequence from the config step, then dismisses the snackbar
        // that reported the error.
        fragment.viewModel.performSplashConfig()
        snackbar.dismiss()
    }
}
