/*
 * Maps File to and from a JSON object holding a url key. Reading collects the value and records in
 * a bitmask whether url was present. It then creates File through Kotlin's synthetic defaults
 * constructor, so an absent key falls back to File's declared default.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<File>() {
  /**
   * Caches that constructor across calls; it is volatile so other threads see the cached
   * reference, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<File>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter<Uri?>(Uri::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(File)"

  override fun fromJson(reader: JsonReader): File {
    var url: Uri? = null
    // Bit 0 set means use url's default; -1 starts with every bit set, and reading url clears bit
    // 0, so {"url": null} gives null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // setting url
          url = nullableUriAdapter.fromJson(reader)
          // Clear the default-value bit so the read value is used
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Look up the synthetic defaults constructor once and cache it
    val localConstructor: Constructor<File> = this.constructorRef
        ?: File::class.java.getDeclaredConstructor(Uri::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which only distinguishes the defaults
    // constructor.
    return localConstructor.newInstance(
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: File?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableUriAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
