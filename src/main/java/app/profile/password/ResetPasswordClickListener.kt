/*
 * Handles the reset button. It shows loading, then runs the view model's reset flow through two
 * pass-through stages: one shows a confirmation snackbar on success, and one reports email or
 * general failures. Every result is re-emitted unchanged, so the final onEach sees all of them.
 * The chain is launched in the fragment's viewScope, which ties collection to that scope.
 */
package app.profile.password

import android.view.View
import app.domain.state.Event
import app.error.model.SealedFailure
import app.login.error.LoginError
import app.result.Result
import app.ui.extensions.handleGlobalError
import app.ui.extensions.setMaxLines
import app.ui.extensions.viewScope
import com.google.android.material.snackbar.Snackbar
import com.beldavik.apilates.R
import com.beldavik.old.main.account.profile.password.ProfilePasswordFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResetPasswordClickListener(private val fragment: ProfilePasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val formHolder: ProfilePasswordFragment.PasswordFormHolder =
            fragment.screen as ProfilePasswordFragment.PasswordFormHolder
        formHolder.showLoading()

        // Nothing runs yet, because the cold flow starts only when launchIn collects the chain
        // below.
        val resetFlow = fragment.viewModel.resetPassword()
        // Passes every result on and confirms a successful reset request
        val successFlow = flow {
            resetFlow.collect { result ->
                emit(result)
                // Success means a value that is an Event.Action, and other values pass through
                // silently.
                if (result is Result.Value && result.value is Event.Action) {
                    val msg: String? = fragment.getString(R.string.info_message_password_sent_reset)
                    // If the fragment has no view, the snackbar is skipped.
                    fragment.getView()?.let {
                        val snackbar = Snackbar.make(it, msg ?: "", Snackbar.LENGTH_LONG)
                        snackbar.setMaxLines(5)
                        snackbar.show()
                    }
                }
            }
        }
        // Passes every result on and reports failures
        val failedFlow = flow {
            successFlow.collect { result ->
                emit(result)
                if (result is Result.Error) {
                    val error = result.error
                    // An invalid email gets its own short message. Other SealedFailure errors go
                    // to the shared global handler, and any remaining errors show nothing here.
                    if (error is LoginError.EmailNotValid) {
                        val msg: String? = fragment.getString(R.string.login_error_email_not_valid)
                        fragment.getView()?.let {
                            val snackbar = Snackbar.make(it, msg ?: "", Snackbar.LENGTH_SHORT)
                            snackbar.setMaxLines(5)
                            snackbar.show()
                        }
                    } else if (error is SealedFailure) {
                        fragment.handleGlobalError(error)
                    }
                }
            }
        }
        // Loading is hidden on every emission, not only the last one.
        failedFlow
            .onEach { (fragment.screen as ProfilePasswordFragment.PasswordFormHolder).hideLoading() }
            .launchIn(fragment.viewScope)
    }
}
