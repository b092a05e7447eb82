/*
 * Holds one person's subscription record as read from JSON through the Moshi adapter. Each
 * property maps to a snake_case key, and only id is required. The Person and BaseEntity members it
 * overrides are answered from id and the avatar variants.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.presentation.helper.Person
import java.io.Serializable
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class Suscription(
    @Json(name = "id") var id: String,
    @Json(name = "center_id") var centerId: String? = null,
    @Json(name = "user_id") var userId: String? = null,
    @Json(name = "removed") var removed: Boolean? = null,
    @Json(name = "branch_building_id") var evteNorId: String? = null,
    @Json(name = "avatar_variants") var avatar: Avatar? = null,
    @Json(name = "name") override var name: String? = null,
    @Json(name = "surname") override var surname: String? = null,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "birthday") var birthday: LocalDate? = null,
    @Json(name = "email") var email: String? = null
) : BaseEntity(), Serializable, Person {

    override val itemId: String
        get() = id

    /**
     * These avatar getters return null when no avatar was parsed, and otherwise return its large
     * or icon variant.
     */
    override val avatarUrl: Uri?
        get() = avatar?.large
    override val avatarIcon: Uri?
        get() = avatar?.icon

    /**
     * Fixed at 10 for every instance, whatever the data says.
     */
    override val maxCacheMins: Int
        get() = 10

}
