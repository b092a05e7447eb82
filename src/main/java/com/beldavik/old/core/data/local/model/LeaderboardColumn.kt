/*
 * Holds one leaderboard column's name, description, order orientation and display format as
 * nullable strings, read from JSON through Moshi and written to and rebuilt from an Android
 * Parcel.
 */
package com.beldavik.old.core.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardColumn(
        @Json(name = "name")
        var name: String? = null,
        @Json(name = "description")
        var description: String? = null,
        @Json(name = "order_orientation")
        var orderOrientation: String? = null,
        @Json(name = "format_as")
        var formatAs: String? = null) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * alone would shift values into the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(orderOrientation)
        dest.writeString(formatAs)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android Parcelable mechanism
         * needs to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardColumn> = object : Parcelable.Creator<LeaderboardColumn> {
            override fun createFromParcel(source: Parcel): LeaderboardColumn = LeaderboardColumn(source)
            override fun newArray(size: Int): Array<LeaderboardColumn?> = arrayOfNulls(size)
        }
    }
}
