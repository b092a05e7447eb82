/*
 * Defines the request body for a new subscription: a profile nested under the JSON key
 * suscription.
 */
package com.beldavik.cleanarch.core.domain.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
class NewSuscription(
    @Json(name = "suscription")
    val profile: Profile
) {

    /**
     * Only birthday may be null. signUpDetails and uploadKey use different JSON key names.
     */
    @JsonClass(generateAdapter = true)
    class Profile(
        val name: String,
        val surname: String,
        val email: String,
        val phone: String,
        val gender: String,
        val birthday: LocalDate?,
        @Json(name = "signup_details")
        val signUpDetails: String,
        @Json(name = "avatar_direct_upload_key")
        val uploadKey: String
    )
}
