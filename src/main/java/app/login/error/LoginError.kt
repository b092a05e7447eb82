/*
 * Defines the login failures, maps each to a string resource, and shows them from a Fragment. Each
 * failure carries the Throwable that caused it. showLoginFailure chooses the path: a LoginError
 * becomes a long snackbar with its messageRes text, and any other Failure goes to
 * handleGlobalError.
 */
package app.login.error

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.error.type.Failure
import app.error.type.ServerMaintenanceFailure
import app.ui.extensions.handleGlobalError
import com.beldavik.apilates.R
import com.google.android.material.snackbar.Snackbar

/**
 * Because the class is sealed, the when in messageRes must cover every subclass here. Adding a
 * subclass without a matching branch there stops compilation.
 */
sealed class LoginError: ServerMaintenanceFailure {
    data class LoginBadPassword(override val cause: Throwable): LoginError()
    data class LoginBadEmail(override val cause: Throwable): LoginError()
    data class LoginEmailNotVerified(override val cause: Throwable): LoginError()
    data class LoginAccountLocked(override val cause: Throwable): LoginError()
    data class LoginGoogleNotVerified(override val cause: Throwable): LoginError()
    data class LoginGoogleUnknown(override val cause: Throwable): LoginError()
    /**
     * Shows the same login_email_not_in_our_system text as LoginBadEmail.
     */
    data class LoginByEmailRequestBadEmail(override val cause: Throwable): LoginError()
    data class EmailNotValid(override val cause: Throwable): LoginError()
    data class ResetPasswordEmailNotExists(override val cause: Throwable): LoginError()
}

/** The message each login failure shows. */
@StringRes
fun LoginError.messageRes(): Int = when (this) {
    is LoginError.LoginBadPassword -> R.string.login_error_bad_password
    is LoginError.LoginBadEmail -> R.string.login_email_not_in_our_system
    is LoginError.LoginEmailNotVerified -> R.string.login_error_email_not_verified
    is LoginError.LoginAccountLocked -> R.string.login_error_account_locked
    is LoginError.LoginGoogleNotVerified -> R.string.login_error_google_not_verified
    is LoginError.LoginGoogleUnknown -> R.string.login_error_google_unknown
    is LoginError.LoginByEmailRequestBadEmail -> R.string.login_email_not_in_our_system
    is LoginError.EmailNotValid -> R.string.login_error_email_not_valid
    is LoginError.ResetPasswordEmailNotExists -> R.string.login_error_reset_password_email_not_exists
}

/** A login failure's message in a snackbar; the shared failures (maintenance, logged out, ...) get the global handling. */
fun Fragment.showLoginFailure(failure: Failure) {
    if (failure is LoginError) {
        // A fragment has no view before its view is created or after it is destroyed. In that case
        // view is null and no snackbar appears.
        view?.let { Snackbar.make(it, failure.messageRes(), Snackbar.LENGTH_LONG).show() }
    } else {
        // Any Failure that is not a LoginError goes to handleGlobalError, with no snackbar here.
        handleGlobalError(failure)
    }
}
