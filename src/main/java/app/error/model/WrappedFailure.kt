/*
 * Wraps any Throwable as an UnknownFailure, and unlike the data classes in SealedFailure it
 * compares by identity.
 */
package app.error.model

import app.error.type.UnknownFailure

sealed class WrappedFailure : UnknownFailure {

    class WrappedCause(override val cause: Throwable) : WrappedFailure()
}
