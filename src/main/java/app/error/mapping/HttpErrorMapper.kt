/*
 * Adds a mapping from an HTTP error id and HttpException to R.
 */
package app.error.mapping

import app.error.type.Failure
import retrofit2.HttpException

interface HttpErrorMapper<out R : Failure> : ErrorMapper<R> {

    fun mapHttpError(errorId: String, httpError: HttpException): R
}
