/*
 * Holds one optional Uri, read from the JSON key url, and carries it through Android Parcels as a
 * nested Parcelable.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class File(

  @Json(name = "url")
  var url: Uri? = null

) : Parcelable {

  /**
   * Reads the Uri back with Uri's class loader; a null written by writeToParcel comes back as
   * null.
   */
  constructor(parcel: Parcel) : this(parcel.readParcelable<Uri>(Uri::class.java.classLoader))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(url, flags)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<File> {
    override fun createFromParcel(parcel: Parcel) = File(parcel)

    override fun newArray(size: Int) = arrayOfNulls<File?>(size)
  }
}
