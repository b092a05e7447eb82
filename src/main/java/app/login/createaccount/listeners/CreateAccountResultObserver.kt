/*
 * Reacts to a failed sign-up event. An email-exists failure opens a dialog that offers password
 * recovery through ResetPasswordClickListener or cancel through NoOpDialogClickListener. Any other
 * SealedFailure goes to the global error handler. Each SingleEvent is acted on at most once.
 */
package app.login.createaccount.listeners

import androidx.lifecycle.Observer
import app.result.SingleEvent
import app.error.model.SealedFailure
import app.error.type.Failure
import app.ui.extensions.handleGlobalError
import app.login.error.SignUpError.SignUpEmailExists
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.login.presentation.view.fragments.createAccount.CreateAccountFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CreateAccountResultObserver<T>(
    private val fragment: CreateAccountFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val singleEvent = t as SingleEvent<*>
        // Marking the event handled before acting stops a re-delivered value, such as on
        // re-observation, from showing the dialog again.
        if (!singleEvent.handled) {
            singleEvent.handled = true
            val content = singleEvent.content as Failure

            // Checked first, so an email-exists failure never reaches handleGlobalError; failures
            // of neither kind are ignored.
            if (content is SignUpEmailExists) {
                val builder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    R.style.AppTheme_Dialog_Alert
                )
                val message = fragment.getString(R.string.session_step_verify_account_exists)
                builder.setMessage(message)
                builder.setPositiveButton(
                    R.string.create_account_dialog_recover_password,
                    ResetPasswordClickListener(fragment)
                ).setNegativeButton(R.string.global_cancel, NoOpDialogClickListener).show()
            } else if (content is SealedFailure) {
                fragment.handleGlobalError(content)
            }
        }
    }
}
