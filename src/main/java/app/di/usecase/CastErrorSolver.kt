/*
 * Narrows the shared HTTP error mapper to the Failure-typed ErrorMapper, passing each throwable to
 * it and casting the result to LoginRequiredFailure.
 */
package app.di.usecase

import app.error.mapping.ErrorMapper
import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.type.Failure
import app.error.type.LoginRequiredFailure

class CastErrorSolver(private val globalErrorSolver: HttpErrorMapper<SealedFailure>) : ErrorMapper<Failure> {

    override fun mapError(error: Throwable): Failure {
        return globalErrorSolver.mapError(error) as LoginRequiredFailure
    }
}
