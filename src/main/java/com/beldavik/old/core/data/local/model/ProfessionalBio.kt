/*
 * Holds a professional's bio text, position and five optional social-profile links under
 * snake_case JSON keys, as a cached entity keyed by the professional's ID.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionalBio(
    @Json(name = "professional_id")
    var professionalId: String,
    @Json(name = "bio")
    var bio: String? = null,
    @Json(name = "twitter_url")
    var twitter: Uri? = null,
    @Json(name = "linkedin_url")
    var linkedin: Uri? = null,
    @Json(name = "instagram_url")
    var instagram: Uri? = null,
    @Json(name = "facebook_url")
    var facebook: Uri? = null,
    @Json(name = "youtube_url")
    var youtube: Uri? = null,
    @Json(name = "position")
    var position: String? = null
) : BaseEntity() {
    /**
     * The professional ID doubles as the entity's item ID, so a bio shares its key with its
     * professional.
     */
    override val itemId: String get() = professionalId
    override val maxCacheMins: Int get() = 10
}
