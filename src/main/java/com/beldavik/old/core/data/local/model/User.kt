/*
 * Holds a user profile read from snake_case JSON keys, with every field except id nullable and
 * defaulting to null. It serves as a BaseEntity keyed by its id and as a Person whose avatar
 * getters read from the nested Avatar. hasChanges lets a caller compare edited form values against
 * the stored ones.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import app.common.NameFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.presentation.helper.Person
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") var id: String,
    @Json(name = "name") override var name: String? = null,
    @Json(name = "surname") override var surname: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "avatar_variants") var avatar: Avatar? = null,
    @Json(name = "tos_signed") var tosSigned: Boolean? = null,
    @Json(name = "tos_signed_at") var tosSignedAt: String? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "birthday") var birthday: LocalDate? = null,
    @Json(name = "email_verified") var emailVerified: Boolean? = null
) : BaseEntity(), Person {
    override val itemId: String get() = id
    /**
     * Fixed at 10 for every user; how the value is applied is decided by BaseEntity.
     */
    override val maxCacheMins: Int get() = 10

    override val avatarIcon: Uri? get() = this.avatar?.icon
    /**
     * Both avatar getters return null when no avatar is set.
     */
    override val avatarUrl: Uri? get() = this.avatar?.large

    fun fullName(): String = NameFormatter.formatName(name, surname, NameFormatter.NameStyle.FULL)

    fun hasChanges(
        name: String?,
        surname: String?,
        email: String?,
        phone: String?,
        birthday: LocalDate?,
        gender: String?,
        avatar: Avatar?
    ): Boolean {
        // Kotlin != here calls equals, so two nulls count as equal; tosSigned, tosSignedAt and
        // emailVerified are not compared, so changes to them alone return false.
        return name != this.name ||
                surname != this.surname ||
                email != this.email ||
                phone != this.phone ||
                birthday != this.birthday ||
                gender != this.gender ||
                avatar != this.avatar
    }
}
