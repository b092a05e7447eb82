/*
 * Describes a professional read from JSON and exposes the Person and BaseEntity members from its
 * own fields. itemId is the id, while avatarIcon and avatarUrl are the avatar's icon and large
 * variants, or null when there is no avatar. COMPARATOR supports list diffing.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import app.common.NameFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.presentation.helper.Person

@JsonClass(generateAdapter = true)
data class Professional(
    @Json(name = "id")
    var id: String,
    @Json(name = "name")
    override var name: String? = null,
    @Json(name = "surname")
    override var surname: String? = null,
    @Json(name = "avatar_variants")
    var avatar: Avatar? = null
) : BaseEntity(), Person  {

    override val itemId: String
        get() = id

    override val maxCacheMins: Int
        get() = 10

    override val avatarIcon: Uri?
        get() = avatar?.icon

    override val avatarUrl: Uri?
        get() = avatar?.large

    val shortName: String?
        get() = NameFormatter.formatName(name, surname, NameFormatter.NameStyle.FULL_SHORT)

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<Professional> = object :
                DiffUtil.ItemCallback<Professional>() {
            override fun areItemsTheSame(oldItem: Professional, newItem: Professional) =
                    oldItem.id == newItem.id

            // Contents are compared only by updatedAt, so rows with equal updatedAt are treated as
            // unchanged even if their name or avatar differ.
            override fun areContentsTheSame(oldItem: Professional, newItem: Professional) =
                    oldItem.updatedAt == newItem.updatedAt
        }
    }
}
