/*
 * Holds a nullable id and url, mapped to JSON by SuscriptionCalendarJsonAdapter.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SuscriptionCalendar {
    @Json(name = "id") var id: String? = null
    @Json(name = "url") var url: String? = null
}
