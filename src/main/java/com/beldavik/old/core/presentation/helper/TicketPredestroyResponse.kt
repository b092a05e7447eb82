/*
 * Carries a message and two nullable flags, cancelable and for_free, converted to and from JSON by
 * TicketPredestroyResponseJsonAdapter.
 */
package com.beldavik.old.core.presentation.helper

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TicketPredestroyResponse(
    @Json(name = "message") var message: String?,
    @Json(name = "cancelable") var cancelable: Boolean?,
    @Json(name = "for_free") var forFree: Boolean?,
)
