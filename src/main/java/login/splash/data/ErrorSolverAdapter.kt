/*
 * Narrows the shared HTTP error mapper to NotFoundFailure by casting its result, so any other
 * failure type throws ClassCastException.
 */
package login.splash.data

import app.error.mapping.ErrorMapper
import app.error.mapping.HttpErrorMapper
import app.error.model.SealedFailure
import app.error.type.NotFoundFailure

class ErrorSolverAdapter(val globalErrorSolver: HttpErrorMapper<SealedFailure>) : ErrorMapper<NotFoundFailure> {
    override fun mapError(error: Throwable): NotFoundFailure {
        return globalErrorSolver.mapError(error) as NotFoundFailure
    }
}
