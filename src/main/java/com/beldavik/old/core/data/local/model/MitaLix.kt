/*
 * Models a content item with text, an optional YouTube video, an image and a publish date,
 * serialized to JSON via a generated Moshi adapter and passed between Android components as a
 * Parcelable. Computed properties turn the raw fields into display values. The companion holds a
 * DiffUtil callback for list updates and the Parcelable creator.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import app.startup.App
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class MitaLix(
    @Json(name = "id")
    var id: String,

    @Json(name = "center_id")
    var centerId: String? = null,
    @Json(name = "branch_building_id")
    var evteNorId: String? = null,

    // basic info
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "content")
    var content: String? = null,

    @Json(name = "youtube_id")
    var youtubeId: String? = null,

    @Json(name = "publish_at")
    var publishAt: DateTime? = null,

    @Json(name = "show_url")
    var shareUrl: String? = null,

    @Json(name = "image")
    var image: Image? = null
) : BaseEntity(), Parcelable {

    companion object {
        /**
         * Items are matched by id, and content counts as unchanged when the inherited updatedAt is
         * equal, so edits that do not change updatedAt are not redrawn.
         */
        var COMPARATOR: DiffUtil.ItemCallback<MitaLix> =
            object : DiffUtil.ItemCallback<MitaLix>() {
                override fun areItemsTheSame(oldItem: MitaLix, newItem: MitaLix): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: MitaLix, newItem: MitaLix): Boolean {
                    return oldItem.updatedAt == newItem.updatedAt
                }
            }

        @JvmField
        val CREATOR: Parcelable.Creator<MitaLix> = object : Parcelable.Creator<MitaLix> {

            override fun createFromParcel(source: Parcel): MitaLix {
                return MitaLix(source)
            }

            override fun newArray(size: Int): Array<MitaLix?> {
                return arrayOfNulls(size)
            }
        }

    }

    override val itemId: String get() {
        return id
    }

    /**
     * False when youtubeId is null or empty.
     */
    val hasVideo : Boolean get() = !(youtubeId?.isEmpty() ?: true)

    val videoId : String? get() = youtubeId

    /**
     * Falls back to the generic_empty string resource when there is no publish date.
     */
    val date : String get() = if (publishAt != null) DateTimeFormat.longDate().print(publishAt) else App.context.getString(R.string.generic_empty)

    val hasImage : Boolean get() = image?.imageUrl != null

    val imageUrl: Uri? get() = image?.imageUrl

    /**
     * Fixed at 10 for this entity.
     */
    override val maxCacheMins: Int get() = 10

    /**
     * PARCEL
     */

    constructor (source: Parcel) : this (
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readSerializable() as DateTime?,
        source.readString(),
        source.readParcelable(Image::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor's read order field by field. publishAt is
     * written as a Serializable, and a null id written here makes the read side throw on its !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(centerId)
        dest.writeString(evteNorId)

        dest.writeString(title)
        dest.writeString(content)

        dest.writeString(youtubeId)
        dest.writeSerializable(publishAt)
        dest.writeString(shareUrl)

        dest.writeParcelable(image, flags)
    }
}
