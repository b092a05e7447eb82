/*
 * Shows the outcome of a password reset request. A value event shows a long Snackbar with the
 * password-reset info message. An error event is passed to the global error handler. Like the
 * create-account observer, it handles each SingleEvent at most once.
 */
package app.login.createaccount.listeners

import androidx.lifecycle.Observer
import app.result.Result
import app.result.SingleEvent
import app.error.type.ServerMaintenanceFailure
import app.domain.state.Event.Action as ResetPasswordResult
import app.ui.extensions.handleGlobalError
import app.ui.extensions.setMaxLines
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment

class ResetPasswordObserver<T>(
    private val fragment: CreateAccountFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val singleEvent = t as SingleEvent<*>
        if (!singleEvent.handled) {
            singleEvent.handled = true
            val content = singleEvent.content

            if (content is Result.Value<*>) {
                val result = content.value as ResetPasswordResult
                val message = fragment.getString(R.string.info_message_password_sent_reset)
                // With no view, for example after it is destroyed, no Snackbar is shown and the
                // result is dropped.
                fragment.view?.let { view ->
                    Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).apply {
                        setMaxLines(5)
                        show()
                    }
                }
            }

            if (content is Result.Error<*>) {
                // An error's payload must be a ServerMaintenanceFailure; the cast throws for any
                // other failure type.
                val error = content.error as ServerMaintenanceFailure
                handleGlobalError(fragment, error)
            }
        }
    }
}
