/*
 * Reacts to one-shot auth-state events from the splash step. A value holding a logged-out session
 * opens the terms-of-service activity, and a logged-in session moves to the start destination. An
 * error is passed to the second fragment's failure handling. A null event, or an event whose
 * content comes back null, does nothing.
 */
package app.splash.args

import androidx.lifecycle.Observer
import app.auth.state.UserState
import app.error.type.Failure
import app.result.Result
import app.result.SingleEvent
import com.beldavik.cleanarch.login.splash.presentation.view.SplashFragment
import com.beldavik.old.core.submodules.sign_tos.EvriViaActivity
import app.util.CommonUtils

/**
 * Splash
 * Class: AuthStateObserver.
 * Observer class for getting the register and tos check from the ViewModel on register device and tos check step.
 */
class AuthStateObserver<T>(
    private val fragment: SplashFragment,
    private val secondaryFragment: SplashFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        (t as SingleEvent<*>?)?.getContentIfNotHandled()?.let {
            val result = it as Result<*, *>
            if (result is Result.Value<*>) {
                // A null state or any other UserState falls to the else branch and does nothing,
                // so the splash stays on screen.
                when (result.value as UserState?) {
                    is UserState.UserSession.LoggedOutUser -> {
                        // 4008: request code for the terms of service result
                        EvriViaActivity.start(
                            fragment,
                            null,
                            true,
                            4008
                        )
                    }
                    is UserState.UserSession.LoggedInUser -> {
                        fragment.navController.navigate(
                            CommonUtils.startDestinationDirections()
                        )
                        // The hosting activity is finished only after navigate is called; if the
                        // fragment has no activity, nothing is finished.
                        fragment.activity?.finish()
                    }
                    else -> Unit
                }
            }
            // Value and Error are checked separately, so a Result of any other kind reaches
            // neither branch.
            if (result is Result.Error<*>) {
                secondaryFragment.handleFailure(result.error as Failure)
            }
        }
    }
}
