/*
 * Sign-up failures; the only one is an email that already exists, holding its cause.
 */
package app.login.error

import app.error.type.ApiVersionFailure

sealed class SignUpError : ApiVersionFailure {
    data class SignUpEmailExists(override val cause: Throwable): SignUpError()
}
