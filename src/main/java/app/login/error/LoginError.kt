package app.login.error

import app.error.type.ServerMaintenanceFailure

/**
 * Sealed, so a when expression over LoginError needs no else branch. Each case keeps the causing
 * Throwable, and every case is also a ServerMaintenanceFailure.
 */
sealed class LoginError: ServerMaintenanceFailure {
    data class LoginBadPassword(override val cause: Throwable): LoginError()
    data class LoginBadEmail(override val cause: Throwable): LoginError()
    data class LoginEmailNotVerified(override val cause: Throwable): LoginError()
    data class LoginAccountLocked(override val cause: Throwable): LoginError()
    data class LoginGoogleNotVerified(override val cause: Throwable): LoginError()
    data class LoginGoogleUnknown(override val cause: Throwable): LoginError()
    data class LoginByEmailRequestBadEmail(override val cause: Throwable): LoginError()
    data class EmailNotValid(override val cause: Throwable): LoginError()
    data class ResetPasswordEmailNotExists(override val cause: Throwable): LoginError()
}
