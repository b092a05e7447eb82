/*
 * Carries a server error body: message lists keyed by field name, an error code, and all the
 * messages joined into one string.
 */
package com.beldavik.cleanarch.core.data.remote.errors

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimpError(val errors: Map<String, List<String>> = mutableMapOf(), val error_code: String = ""){
    /**
     * Computed once at construction.
     */
    val joinedErrors = errors.values.flatten().joinToString("\n")

    /** The server's error code (the `error_code` key). */
    val errorCode: String get() = error_code
}
