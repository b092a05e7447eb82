/*
 * Holds a user profile read from JSON with Moshi, using snake_case keys for annotated fields.
 * Absent keys take defaults: id "0", empty strings, false, a default Avatar, and a birthday of the
 * current date.
 */
package com.beldavik.cleanarch.core.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.data.local.model.Avatar
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class User(
    val id: String = "0",
    val name: String = "",
    val surname: String = "",
    val email: String = "",
    val phone: String = "",
    @Json(name = "avatar_variants") val avatar: Avatar = Avatar(),
    @Json(name = "tos_signed") val tosSigned: Boolean = false,
    @Json(name = "tos_signed_at") val tosSignedAt: String = "",
    val gender: String = "",
    val birthday: LocalDate = LocalDate(),
    @Json(name = "email_verified") val emailVerified: Boolean = false
)
