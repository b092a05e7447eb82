/*
 * Holds an access token decoded from JSON, mapping snake_case keys onto properties; id and
 * resourceId are required, the other fields are nullable and most default to empty or zero.
 */
package com.beldavik.cleanarch.login.login.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AccessToken(
    @Json(name = "id") var id: String,
    @Json(name = "serial") var serial: String?,
    @Json(name = "resource_id") var resourceId: String,
    @Json(name = "resource_type") var resourceType: String? = "",
    @Json(name = "created_at") var createdAt: String? = "",
    @Json(name = "updated_at") var updatedAt: String? = "",
    @Json(name = "api_access_key_id") var apiAccessKeyId: Int? = 0,
) : Serializable
