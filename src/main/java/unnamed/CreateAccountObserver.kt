package unnamed

import androidx.lifecycle.Observer
import app.auth.state.UserState.UserSession
import app.result.SingleEvent
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment

/**
 * The create-account screen's two observers: 0 takes the sign-up result (an account made and not
 * yet verified moves on to the verify-email screen), 1 takes whether the terms are accepted,
 * which enables the create button.
 */
class CreateAccountObserver(private val which: Int, private val fragment: CreateAccountFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (which) {
            0 -> {
                val event = value as SingleEvent<*>? ?: return
                if (!event.handled && event.content is UserSession.NoUser) {
                    event.handled = true
                    fragment.navController?.navigate(R.id.action_createAccountFragment_to_verifyEmailFragment)
                }
            }
            1 -> fragment.binding.createUserButton.isEnabled = value != false
            else -> throw IllegalArgumentException("which $which")
        }
    }
}
