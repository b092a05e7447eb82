/*
 * Holds optional user profile fields for an update request, each defaulting to null, with a
 * Moshi-generated JSON adapter.
 */
package com.beldavik.old.core.domain.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdate(
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val birthday: String? = null,
)
