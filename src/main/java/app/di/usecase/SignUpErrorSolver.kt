/*
 * An HTTP error whose server code is sign_up_email_exists becomes SignUpError.SignUpEmailExists.
 * Other HTTP errors go to the shared mapper's mapHttpError, and non-HTTP throwables become
 * SealedFailure.Unknown.
 */
package app.di.usecase

import app.error.mapping.ErrorMapper
import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.type.Failure
import app.login.error.SignUpError
import app.util.getServerError
import retrofit2.HttpException

/**
 * Convierte cualquier excepción de un repositorio en un [Failure].
 */
class SignUpErrorSolver(private val globalErrorSolver: HttpErrorMapper<SealedFailure>) : ErrorMapper<Failure> {

    override fun mapError(error: Throwable): Failure {
        return when (error) {
            is HttpException -> {
                val errorCode = error.getServerError()?.errorCode

                when (errorCode) {
                    "sign_up_email_exists" -> SignUpError.SignUpEmailExists(error)
                    else -> {
                        // A missing code is sent as an empty string, so HttpErrorSolver picks the
                        // failure from the HTTP status alone.
                        globalErrorSolver.mapHttpError(errorCode ?: "", error)
                    }
                }
            }
            else -> SealedFailure.Unknown(error)
        }
    }

}
