/*
 * Turns the tutorial-shown event from the splash into navigation. False opens the tutorial, and
 * true goes to the start destination and finishes the host activity. Null content opens the login
 * intro.
 */
package app.splash.args

import android.os.Bundle
import androidx.lifecycle.Observer
import app.result.SingleEvent
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment
import app.util.CommonUtils

/**
 * Splash
 * Class: NavigationObserver.
 * Observer class for getting the person's intro status from the ViewModel on login step.
 */
class NavigationObserver<T>(
    private val fragment: SplashFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val event = (t as SingleEvent<Boolean?>)
        // Checking handled first skips events already consumed, so the else branch runs only for
        // null content.
        if (!event.handled) {
            when (event.getContentIfNotHandled()) {
                false -> fragment.navController.navigate(
                    R.id.action_splashFragment_to_tutorialFragment,
                    Bundle(),
                    null
                )
                true -> {
                    fragment.navController.navigate(CommonUtils.startDestinationDirections())
                    // The host activity is finished only after navigation to the start destination
                    // is issued.
                    fragment.activity?.finish()
                }
                else -> fragment.navController.navigate(
                    R.id.action_splashFragment_to_loginIntroFragment,
                    Bundle(),
                    null
                )
            }
        }
    }
}
