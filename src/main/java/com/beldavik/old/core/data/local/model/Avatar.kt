/*
 * Holds the large and icon image URIs of an avatar and presents it as a gallery slide whose image
 * is the large URI, with no title or message. Moshi parses it through the generated adapter, and
 * it can be passed in a Parcel.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.presentation.helper.GallerySlide

@JsonClass(generateAdapter = true)
data class Avatar(@Json(name = "large") var large: Uri? = null,
                  @Json(name = "icon") var icon: Uri? = null) : GallerySlide {
    override val title: String?
        get() = null

    override val imageUrl: Uri?
        get() = large

    override val message: String?
        get() = null

    /**
     * Reads both URIs in the order writeToParcel writes them; changing one order without the other
     * would swap large and icon.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Uri>(Uri::class.java.classLoader),
            source.readParcelable<Uri>(Uri::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(large, 0)
        writeParcelable(icon, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = object : Parcelable.Creator<Avatar> {
            override fun createFromParcel(source: Parcel): Avatar = Avatar(source)
            override fun newArray(size: Int): Array<Avatar?> = arrayOfNulls(size)
        }
    }
}
