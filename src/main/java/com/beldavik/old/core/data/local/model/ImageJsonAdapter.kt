/*
 * Maps JSON objects with the keys id, caption, description and image_file_variants to Image and
 * back. The first three keys use Moshi's string adapter and the last uses an Avatar adapter.
 * Reading records in a bit mask which keys appeared, then builds Image through its reflective
 * default-argument constructor, so absent keys fall back to Image's declared defaults. Writing
 * always emits all four names.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "caption", "description", "image_file_variants")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun fromJson(reader: JsonReader): Image {
    reader.beginObject()

    var id: String? = null
    var caption: String? = null
    var description: String? = null
    var image: Avatar? = null
    // Bit n stays set while option n is absent, and a set bit tells the default-argument
    // constructor to use that parameter's default. For JSON holding only id and caption, the mask
    // ends as 0xfffffffc, so description and image get defaults. An explicit JSON null still
    // clears the bit and passes null.
    var mask: Int = 0xffffffff.toInt()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          image = nullableAvatarAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up once and cached. Concurrent first calls may each look it up,
    // which only repeats the same work.
    var localConstructor: Constructor<Image>? = constructorRef
    if (localConstructor == null) {
      localConstructor = Image::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Avatar::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(id, caption, description, image, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("image_file_variants")
    nullableAvatarAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }
}
