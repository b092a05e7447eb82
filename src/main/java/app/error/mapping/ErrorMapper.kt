/*
 * Converts any Throwable into one Failure type R, which is covariant so narrower mappers fit.
 */
package app.error.mapping

import app.error.type.Failure

interface ErrorMapper<out R : Failure> {
    fun mapError(throwable: Throwable): R
}
