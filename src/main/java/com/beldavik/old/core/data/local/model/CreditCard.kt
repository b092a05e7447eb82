/*
 * Models one card record for Moshi: only id is required, the other fields default to null, and the
 * entity reports id as its itemId and a ten-minute cache lifetime.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCard(
    @Json(name = "id")
    var id: String,

    @Json(name = "last4")
    var last4: String? = null,

    @Json(name = "expire_year")
    var expireYear: String? = null,

    @Json(name = "expire_month")
    var expireMonth: String? = null,

    @Json(name = "brand")
    var brand: String? = null,

    @Json(name = "holder")
    var holder: String? = null,

    @Json(name = "owner_id")
    var suscriptionId: String? = null,

    @Json(name = "removed")
    var removed: Boolean? = null,

    ) : BaseEntity() {
    override val itemId: String get() {
        return id
    }

    /**
     * Joins month and year with a slash only when both are non-null; if either is missing it
     * returns a fixed masked placeholder instead.
     */
    val date: String
        get() = if (expireMonth != null && expireYear != null) "$expireMonth/$expireYear" else "**/****"

    override val maxCacheMins: Int get() {
        return 10
    }
}
