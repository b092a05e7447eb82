package com.beldavik.old.core.data.local.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One card of a branch building's feed. [type] says which of the other fields the card carries:
 * leaderboards, center_items, activities, custom_webviews, center_stories, gallery or map.
 */
@JsonClass(generateAdapter = true)
data class FeedItem(
    @Json(name = "activities_groups") var activityGroups: List<ActivityGroup>? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "caption") var caption: String? = null,
    @Json(name = "center_items") var centerItems: List<CenterItem>? = null,
    @Json(name = "center_story") var mitaLix: MitaLix? = null,
    @Json(name = "webviews") var customHolders: List<CustomHolder>? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "images") var images: List<Image>? = null,
    @Json(name = "latitude") var latitude: Double? = null,
    @Json(name = "leader_boards") var leaderboard: Leaderboard? = null,
    @Json(name = "longitude") var longitude: Double? = null,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "static_map_variants") var staticMap: Avatar? = null,
    @Json(name = "type") var type: String? = null,
    @Json(name = "website") var website: String? = null
) {

    /** A custom web view card: its title, image and the page it opens. */
    @JsonClass(generateAdapter = true)
    data class CustomHolder(
        @Json(name = "description") var description: String? = null,
        @Json(name = "image") var imageUrl: Uri? = null,
        @Json(name = "name") var title: String? = null,
        @Json(name = "url") var url: String? = null
    )

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem == newItem
        }
    }
}
