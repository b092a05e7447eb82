/*
 * Holds one leaderboard entry as read from JSON and lets it pass between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: id, leaderboard id, subscription id, removed, position, user, and then the values map with
 * its size first.
 */
package com.beldavik.old.core.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRow(
        @Json(name="id")
        var id: String,
        @Json(name="leaderboard_id")
        var leaderboardId: String? = null,
        @Json(name="suscription_id")
        var suscriptionId: String? = null,
        @Json(name="values")
        var values: MutableMap<String, String>? = null,
        @Json(name="removed")
        var removed: Boolean?=null,
        @Json(name="position_at_leaderboard")
        var positionAtLeaderboard: Int? = null,
        @Json(name="user")
        var user: User? = null
):BaseEntity(), Parcelable {
    /**
     * Cache identity comes from id, and the row reports a cache limit of 10 minutes through the
     * BaseEntity overrides.
     */
    override val itemId: String
        get() = id

    val userId: String?
        get() = user?.id

    override val maxCacheMins: Int
        get() = 10

    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString(),
            source.readString(),

            null,
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readSerializable() as User?
    ) {
        // The count is followed by that many pairs, each written as a key string and then a value
        // string, both read as non-null.
        val readInt = source.readInt()
        values = HashMap(readInt)

        for (i in 0 until readInt) {
            val key = source.readString()!!
            val value = source.readString()!!

            values!![key] = (value)
        }
    }

    /**
     * The lookup uses the column's name as the key, and it throws if values is null.
     */
    fun getValue(column: LeaderboardColumn) = values!![column.name]


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(leaderboardId)
        writeString(suscriptionId)
        writeValue(removed)
        writeValue(positionAtLeaderboard)
        writeSerializable(user)
        // The map goes last, as a count and then alternating keys and values; values must be
        // non-null here or this throws.
        writeInt(values!!.size)
        values!!.forEach {
            writeString(it.key)
            writeString(it.value)
        }

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardRow> = object : Parcelable.Creator<LeaderboardRow> {
            override fun createFromParcel(source: Parcel): LeaderboardRow = LeaderboardRow(source)

            override fun newArray(size: Int): Array<LeaderboardRow?> = arrayOfNulls(size)
        }
    }
}
