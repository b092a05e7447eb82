/*
 * Central mapper that turns throwables from Retrofit calls into SealedFailure cases, and the other
 * solvers hand it the HTTP errors they do not recognise. The error code from the server's error
 * body wins, and the HTTP status is used only when that code is missing or unrecognised.
 */
package app.di.usecase

import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.type.Failure
import app.util.parseServerError
import retrofit2.HttpException

/**
 * Convierte y gestiona errores genericos surgidos de la llamadas http.
 */
class HttpErrorSolver : HttpErrorMapper<SealedFailure> {

    override fun mapHttpError(errorCode: String, exception: HttpException): SealedFailure {
        return solveHttpError(errorCode, exception)
    }

    override fun mapError(error: Throwable): SealedFailure {
        return when (error) {
            is HttpException -> {
                // el cuerpo de error del servidor trae el código de error
                val errorCode = error.response()?.errorBody()?.string()?.let { parseServerError(it) }?.errorCode
                // errorCode is null when there is no response, no error body or the body does not
                // parse. The body is read here, so it cannot be read a second time afterwards.
                solveHttpError(errorCode, error)
            }
            else -> SealedFailure.Unknown(error)
        }
    }

    /**
     * Null, empty and unlisted codes all fall through to the status check. For example, code "foo"
     * with status 503 gives ServerMaintenance, while code "unknown" gives Unknown even with status
     * 503.
     */
    fun solveHttpError(errorCode: String?, exception: HttpException): SealedFailure {
        return when (errorCode) {
            "404" -> SealedFailure.NotFound(exception)
            "503" -> SealedFailure.ServerMaintenance(exception)
            "invalid_api_access_key" -> SealedFailure.InvalidAccessKey(exception)
            "api_version_mismatch" -> SealedFailure.ApiVersionMisMatch(exception)
            "login_required" -> SealedFailure.LoginRequired(exception)
            "unknown" -> SealedFailure.Unknown(exception)

            // resto
            else -> when (exception.code()) {
                503 -> SealedFailure.ServerMaintenance(exception)
                404 -> SealedFailure.NotFound(exception)
                else -> SealedFailure.Unknown(exception)
            }
        }
    }

}
