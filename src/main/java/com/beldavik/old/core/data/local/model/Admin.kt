/*
 * Holds an admin record read from JSON and presents it as a Person: the item id comes from id, and
 * the avatar URIs come from the avatar's icon and large variants.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.presentation.helper.Person
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Admin(
    @Json(name = "id") var id: String,
    @Json(name = "name") override var name: String? = null,
    @Json(name = "surname") override var surname: String? = null,
    @Json(name = "avatar_variants") var avatar: Avatar? = null
) : BaseEntity(), Serializable, Person {
    override val itemId: String
        get() = id

    /**
     * Fixed at 10; it does not come from JSON or the constructor.
     */
    override val maxCacheMins: Int
        get() = 10

    override val avatarIcon: Uri?
        get() = avatar?.icon

    override val avatarUrl: Uri?
        get() = avatar?.large
}
