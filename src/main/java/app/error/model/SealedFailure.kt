/*
 * Lists failure cases as a sealed hierarchy, each case carrying the Throwable that caused it.
 */
package app.error.model

import app.error.type.ApiVersionFailure
import app.error.type.Failure
import app.error.type.InvalidKeyFailure
import app.error.type.LoginRequiredFailure
import app.error.type.NotFoundFailure
import app.error.type.ServerMaintenanceFailure
import app.error.type.UnknownFailure

/**
 * Because the base implements every failure-kind interface, a check such as `is NotFoundFailure`
 * matches all six cases, so only the subclass tells them apart, and a when over the subclasses is
 * exhaustive.
 */
sealed class SealedFailure : Failure, NotFoundFailure, LoginRequiredFailure,
    ApiVersionFailure, InvalidKeyFailure, ServerMaintenanceFailure, UnknownFailure {
    data class ServerMaintenance(override val cause: Throwable) : SealedFailure()

    data class LoginRequired(override val cause: Throwable) : SealedFailure()

    data class InvalidAccessKey(override val cause: Throwable) : SealedFailure()

    data class ApiVersionMisMatch(override val cause: Throwable) : SealedFailure()

    data class Unknown(override val cause: Throwable) : SealedFailure()

    data class NotFound(override val cause: Throwable) : SealedFailure()
}
