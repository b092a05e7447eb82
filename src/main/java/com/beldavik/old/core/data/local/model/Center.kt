/*
 * Maps a center's JSON object into Kotlin through a Moshi-generated adapter, where each snake_case
 * key fills a nullable property and only id is required. It extends BaseEntity by supplying an
 * item id and a cache lifetime. It also implements Serializable, so it can be written with Java
 * serialization.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Center(
    @Json(name = "id")
    var id: String,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "avatar_variants")
    var avatar: Avatar? = null,

    @Json(name = "module_signup")
    var moduleSignup: Boolean? = null,

    @Json(name = "apps_show_book_button")
    var appsShowBookButton: Boolean? = null,

    @Json(name = "apps_show_my_tokens_button")
    var appsShowMyTokensButton: Boolean? = null,

    @Json(name = "vat_name")
    var vatName: String? = null,

    @Json(name = "apps_show_next_sessions")
    var appsShowNextSessions: Boolean? = null,

    @Json(name = "module_inbox_messages")
    var moduleInboxMessages: Boolean? = null,

    @Json(name = "image")
    var image: Image? = null,

    @Json(name = "visible_at_app_branch_buildings_count")
    var visibleAtAppBranchBuildingsCount: Int? = null
) : BaseEntity(), Serializable {

    /**
     * The cache identity is the server's id, so two objects with the same JSON id count as the
     * same entity.
     */
    override val itemId: String get() {
        return id
    }

    override val maxCacheMins: Int get() {
        // The value is fixed at 10 for every center, whatever data it holds.
        return 10
    }

    fun getTitle(): String? {
        return name
    }

    /**
     * Reads the large avatar variant rather than the image field, and yields null when either the
     * avatar or its large variant is absent.
     */
    fun getImageUrl(): Uri? {
        return avatar?.large
    }
}
