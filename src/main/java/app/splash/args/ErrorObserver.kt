package app.splash.args

import androidx.lifecycle.Observer
import app.error.type.Failure
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment

/**
 * Splash
 * Class: ErrorObserver.
 * Observer class for getting an error from the ViewModel.
 * Shows an error and gives the user a method to try again.
 */
class ErrorObserver<T>(
    private val fragment: SplashFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // A null value is ignored, so clearing the error shows nothing.
        val error = t as Failure?
        error?.let { fragment.handleFailure(it) }
    }
}
