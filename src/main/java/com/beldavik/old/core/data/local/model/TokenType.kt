/*
 * Holds a token type's id, update time and customer caption as optional strings that default to
 * null, and is Serializable.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TokenType(
    @Json(name ="id")
    var id: String? = null,

    @Json(name ="updated_at")
    var updatedAt: String? = null,

    @Json(name ="caption_for_customers")
    var captionForCustomers: String? = null
) : Serializable
