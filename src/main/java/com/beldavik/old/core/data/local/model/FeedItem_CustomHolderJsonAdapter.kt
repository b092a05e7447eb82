/*
 * Maps FeedItem.CustomHolder to and from a four-key JSON object with Moshi, in the same way as the
 * FeedItem adapter. Keys are matched by their position in the options table, and each present
 * key's value is read by a child adapter and flagged. Only flagged properties overwrite a default
 * CustomHolder. The JSON names differ from the properties: image fills imageUrl and name fills
 * title.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.beldavik.old.core.data.local.model.FeedItem.CustomHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedItem_CustomHolderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomHolder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "image", "name",
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  /**
   * Moshi has no built-in adapter for android.net.Uri, so the Moshi instance given to the
   * constructor must have one registered, or this lookup fails when the adapter is built.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter<Uri?>(Uri::class.java,
      emptySet(), "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(FeedItem.CustomHolder)"

  override fun fromJson(reader: JsonReader): CustomHolder {
    var description: String? = null
    var imageUrl: Uri? = null
    var title: String? = null
    var url: String? = null
    // Set flags separate a missing key from one present with null: {"name": null} sets title to
    // null, while omitting name keeps CustomHolder's default.
    var descriptionSet = 0
    var titleSet = 0
    var urlSet = 0
    var imageUrlSet = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // setting description
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = 1
        }
        1 -> {
          // setting image
          imageUrl = nullableUriAdapter.fromJson(reader)
          imageUrlSet = 1
        }
        2 -> {
          // setting name
          title = nullableStringAdapter.fromJson(reader)
          titleSet = 1
        }
        3 -> {
          // setting url
          url = nullableStringAdapter.fromJson(reader)
          urlSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CustomHolder()
    with(result) {
      this.description = if (descriptionSet == 0) this.description else description
      this.imageUrl = if (imageUrlSet == 0) this.imageUrl else imageUrl
      this.title = if (titleSet == 0) this.title else title
      this.url = if (urlSet == 0) this.url else url
    }
    return result
  }

  /**
   * Emits the four names in options order; a null holder throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CustomHolder?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("image")
    nullableUriAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
