/*
 * Holds one optional body string, read from and written to the JSON key body.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebObject(
    @Json(name = "body")
    var body: String? = null
)
