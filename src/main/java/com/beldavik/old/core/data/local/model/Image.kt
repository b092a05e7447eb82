/*
 * Describes one gallery slide read from JSON: caption and description serve as title and message,
 * and imageUrl is the large entry of the Avatar in image_file_variants, or null when that Avatar
 * is missing.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.beldavik.old.core.presentation.helper.GallerySlide
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(

  @Json(name = "id")
  var id: String? = null,

  @Json(name = "caption")
  var caption: String? = null,

  @Json(name = "description")
  var description: String? = null,

  @Json(name = "image_file_variants")
  var image: Avatar? = null

) : GallerySlide {

  /**
   * Reads fields in the exact order writeToParcel writes them: id, caption, description, then the
   * Avatar.
   */
  constructor(source: Parcel) : this(
    source.readString(),
    source.readString(),
    source.readString(),
    source.readParcelable<Avatar>(Avatar::class.java.classLoader)
  )

  override val imageUrl: Uri? get() = image?.large

  override val title get() = caption

  override val message get() = description

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(caption)
    writeString(description)
    writeParcelable(image, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
      override fun createFromParcel(source: Parcel): Image = Image(source)
      override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
  }
}
