/*
 * Passes every throwable to the shared HTTP error mapper and returns its result cast to
 * InvalidKeyFailure, giving callers a narrower type than Failure.
 */
package app.di.usecase

import app.error.mapping.ErrorMapper
import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.type.InvalidKeyFailure

/**
 * Convierte cualquier excepción de un repositorio en un [InvalidKeyFailure].
 */
class GenericErrorSolver(private val globalErrorSolver: HttpErrorMapper<SealedFailure>) : ErrorMapper<InvalidKeyFailure> {

    override fun mapError(error: Throwable): InvalidKeyFailure {
        return globalErrorSolver.mapError(error) as InvalidKeyFailure
    }
}
