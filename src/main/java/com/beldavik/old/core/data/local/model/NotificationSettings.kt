/*
 * Holds one user's notification preferences as a cacheable BaseEntity, with each property read
 * from a snake_case JSON key.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is required, and every preference flag defaults to null when its key is absent, so a
 * missing flag stays null instead of becoming false.
 */
@JsonClass(generateAdapter = true)
data class NotificationSettings(
    @Json(name = "id") val id: String,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "purchase_confirm_push") val purchaseConfirmPush: Boolean? = null,
    @Json(name = "purchase_confirm_email") val purchaseConfirmEmail: Boolean? = null,
    @Json(name = "queue_alert_push") val queueAlertPush: Boolean? = null,
    @Json(name = "queue_alert_email") val queueAlertEmail: Boolean? = null,
    @Json(name = "cancelation_alert_push") val cancelationAlertPush: Boolean? = null,
    @Json(name = "cancelation_alert_email") val cancelationAlertEmail: Boolean? = null,
    @Json(name = "promo_push") val promoPush: Boolean? = null,
    @Json(name = "promo_email") val promoEmail: Boolean? = null,
) : BaseEntity() {
    override val itemId: String get() = id
    /**
     * The same fixed value of 10 for every instance, never read from JSON.
     */
    override val maxCacheMins: Int get() = 10
}
