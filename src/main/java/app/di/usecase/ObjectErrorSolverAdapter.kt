/*
 * Exposes the concrete HttpErrorSolver as an ErrorMapper<Failure>, passing every throwable
 * straight to its mapError.
 */
package app.di.usecase

import app.error.mapping.ErrorMapper
import app.error.type.Failure

class ObjectErrorSolverAdapter(private val globalErrorSolver: HttpErrorSolver) : ErrorMapper<Failure> {

    override fun mapError(error: Throwable): Failure {
        return globalErrorSolver.mapError(error)
    }

}
