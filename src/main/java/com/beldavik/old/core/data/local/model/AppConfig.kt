/*
 * Holds an app's configuration record, mapped from snake_case JSON keys by Moshi annotations. It
 * derives Android color ints and a splash logo Uri from its stored values. It ties into BaseEntity
 * through maxCacheMins and itemId, with id also serving as the item identifier.
 */
package com.beldavik.old.core.data.local.model

import android.graphics.Color
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppConfig(
        @Json(name = "id")
        var id: String,
        @Json(name = "name")
        var name: String? = null,
        @Json(name = "app_name")
        var appName: String? = null,
        @Json(name = "slug")
        var slug: String? = null,
        @Json(name = "removed")
        var removed: Boolean? = null,
        @Json(name = "deprecated")
        var deprecated: Boolean? = null,
        @Json(name = "apple_bundle")
        var appleBundle: String? = null,
        @Json(name = "apple_id")
        var appleId: String? = null,
        @Json(name = "android_bundle")
        var androidBundle: String? = null,
        @Json(name = "custom_color")
        var customColor: String? = null,
        @Json(name = "custom_color_accent")
        var customColorAccent: String? = null,
        @Json(name = "app_logo_splash")
        var appLogoSplash: Uri? = null,
        @Json(name = "min_version_required")
        var minVersionRequired: String? = null,
        @Json(name = "google_client_id")
        var googleClientId: String? = null) : BaseEntity(), Serializable {
    override val maxCacheMins: Int
        get() = 10
    override val itemId: String
        get() = id

    /**
     * Uses the accent string when it is non-empty and otherwise falls back to color, so a null or
     * empty accent yields the primary color or null. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse; for example, "#FF0000" gives -65536.
     */
    val accentColor: Int?
        get() = customColorAccent?.let { colorAccent ->
            if (colorAccent.isNotEmpty()) Color.parseColor(colorAccent)
            else color
        } ?: color

    /**
     * Null when customColor is null; otherwise it is parsed on every access, with no caching.
     */
    val color: Int?
        get() = customColor?.let { Color.parseColor(it) }

    val splashLogoUrl: Uri?
        get() = appLogoSplash

    /**
     * Lists every constructor property by name and leaves out the derived accentColor, color and
     * splashLogoUrl.
     */
    override fun toString(): String {
        return "AppConfig(id=$id, name=$name, appName=$appName, slug=$slug, removed=$removed, deprecated=$deprecated, appleBundle=$appleBundle, appleId=$appleId, androidBundle=$androidBundle, customColor=$customColor, customColorAccent=$customColorAccent, appLogoSplash=$appLogoSplash, minVersionRequired=$minVersionRequired, googleClientId=$googleClientId)"
    }
}
