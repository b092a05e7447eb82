/*
 * Holds app configuration read from JSON with Moshi, using the annotated snake_case keys; any
 * absent key falls back to false or an empty string.
 */
package com.beldavik.cleanarch.core.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    val deprecated: Boolean = false,
    @Json(name = "custom_color") val customColor: String = "",
    @Json(name = "custom_color_accent") val customColorAccent: String = "",
    @Json(name = "app_logo_splash") val appLogoSplashUrl: String = "",
    @Json(name = "min_version_required") val minVersionRequired: String = "",
    @Json(name = "google_client_id") val googleClientId: String = "",

)
