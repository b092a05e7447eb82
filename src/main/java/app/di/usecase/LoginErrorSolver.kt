/*
 * Maps login errors to LoginError cases by the server error code in an HTTP error body, and hands
 * unmatched HTTP errors to the shared mapper together with the same exception. A Google Play
 * services ApiException becomes LoginGoogleUnknown. Any other throwable becomes
 * SealedFailure.Unknown without consulting the shared mapper.
 */
package app.di.usecase

import app.error.mapping.ErrorMapper
import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.type.Failure
import app.login.error.LoginError
import app.util.parseServerError
import com.google.android.gms.common.api.ApiException
import retrofit2.HttpException

/**
 * Convierte cualquier excepción de un repositorio en un [Failure].
 */
class LoginErrorSolver(private val globalErrorSolver: HttpErrorMapper<SealedFailure>) : ErrorMapper<Failure> {

    override fun mapError(error: Throwable): Failure {

        return when (error) {
            is HttpException -> {
                // This reads the error body, which can be read only once, so the parsed code is
                // handed on to mapHttpError rather than being parsed a second time.
                val errorCode = error.response()?.errorBody()?.string()?.let { parseServerError(it) }?.errorCode

                // A null code is sent on as an empty string. HttpErrorSolver treats that like any
                // unrecognised code and decides from the HTTP status alone.
                when (errorCode) {
                    "login_email_not_verified" -> LoginError.LoginEmailNotVerified(error)
                    "login_google_not_verified" -> LoginError.LoginGoogleNotVerified(error)
                    "login_google_unknown" -> LoginError.LoginGoogleUnknown(error)
                    "login_bad_email" -> LoginError.LoginBadEmail(error)
                    "login_by_email_request_bad_email" -> LoginError.LoginByEmailRequestBadEmail(error)
                    "login_bad_password" -> LoginError.LoginBadPassword(error)
                    "reset_password_email_not_exists" -> LoginError.ResetPasswordEmailNotExists(error)
                    "login_account_locked" -> LoginError.LoginAccountLocked(error)
                    else -> globalErrorSolver.mapHttpError(errorCode ?: "", error)
                }
            }
            is ApiException -> {
                LoginError.LoginGoogleUnknown(error)
            }
            else -> {
                SealedFailure.Unknown(error)
            }
        }
    }


}
