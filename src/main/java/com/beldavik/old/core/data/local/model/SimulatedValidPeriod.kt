/*
 * Holds two optional strings read from JSON under valid_from and end_of_term_at, and can be passed
 * through an Android Parcel or Java serialization.
 */
package com.beldavik.old.core.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SimulatedValidPeriod(
    @Json(name = "valid_from")
    var validFrom: String? = null,
    @Json(name = "end_of_term_at")
    var endOfTermAt: String? = null
) : Parcelable, Serializable {
    /**
     * The strings are read in the order writeToParcel writes them; changing one order without the
     * other swaps the fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(validFrom)
        writeString(endOfTermAt)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimulatedValidPeriod> = object : Parcelable.Creator<SimulatedValidPeriod> {
            override fun createFromParcel(source: Parcel): SimulatedValidPeriod = SimulatedValidPeriod(source)
            override fun newArray(size: Int): Array<SimulatedValidPeriod?> = arrayOfNulls(size)
        }
    }
}
