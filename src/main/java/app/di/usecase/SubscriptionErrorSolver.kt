/*
 * The suscription_cant_be_created server code is wrapped in an Exception that carries the server's
 * joined error text as its message and the HTTP exception as its cause. All other HTTP and
 * non-HTTP errors go to the shared mapper.
 */
package app.di.usecase

import app.error.mapping.ErrorMapper
import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.model.WrappedFailure
import app.error.type.Failure
import app.util.getServerError
import retrofit2.HttpException

class SubscriptionErrorSolver(private val globalErrorSolver: HttpErrorMapper<SealedFailure>) : ErrorMapper<Failure> {

    override fun mapError(error: Throwable): Failure {
        return when (error) {
            is HttpException -> {
                // message is null when no server error can be read from the response, which leads
                // to the delegation branch with an empty code.
                val message = error.getServerError()
                when (message?.errorCode) {
                    "suscription_cant_be_created" -> WrappedFailure.WrappedCause(Exception(message?.joinedErrors, error))
                    else -> globalErrorSolver.mapHttpError(message?.errorCode ?: "", error)
                }
            }
            else -> globalErrorSolver.mapError(error)
        }
    }

}
