/*
 * Reads and writes Page JSON for one element type, sending the list to a parameterized List
 * adapter and page_data to the PageData adapter. fromJson tracks which keys appeared in a bit
 * mask. It then calls Page's synthetic defaults constructor through reflection, so absent keys
 * keep the Kotlin defaults. That constructor is looked up once and cached in a volatile field.
 * toJson always writes both keys.
 */
package com.beldavik.cleanarch.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * JSON adapter for [Page]; properties missing from the JSON fall back to the constructor defaults
 */
@Suppress("unused")
class PageJsonAdapter<T> constructor(moshi: Moshi, types: Array<Type>) : JsonAdapter<Page<T?>>() {
  /**
   * types must hold exactly one entry, the type for T, which is used to build List<T>. Any other
   * count throws IllegalArgumentException when the adapter is constructed.
   */
  private val collectionAdapter: JsonAdapter<List<T?>> =
      if (types.size != 1) throw IllegalArgumentException("TypeVariable mismatch: Expecting ${1} " +
          "type for generic type variables [T], but received ${types.size}")
      else moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
          "collection")

  private val pageDataAdapter: JsonAdapter<Page.PageData> =
      moshi.adapter(Page.PageData::class.java, emptySet(), "data")

  private val options: JsonReader.Options = JsonReader.Options.of("collection", "page_data")

  // Cached synthetic constructor of Page that accepts the defaults mask
  @Volatile
  private var constructorRef: Constructor<Page<T?>>? = null

  override fun fromJson(reader: JsonReader): Page<T?>? {
    var collection: List<T?>? = null
    var data: Page.PageData? = null
    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          collection = collectionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("collection", "collection", reader)
          // Clears bit 0, which belongs to collection.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = pageDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
              "page_data", reader)
          // Clears bit 1, which belongs to data. If only page_data is present, the mask ends at
          // 0xfffffffd (-3), bit 0 stays set, and collection becomes emptyList().
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Page<T?>> = this.constructorRef
        ?: (Page::class.java.getDeclaredConstructor(List::class.java, Page.PageData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Page<T?>>)
            .also { this.constructorRef = it }
    // Properties that were not seen are passed as null, and their set mask bits make the
    // constructor use the defaults instead. The final null fills the marker slot.
    return localConstructor.newInstance(
        collection,
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Page<T?>?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collection")
    collectionAdapter.toJson(writer, value.collection)
    writer.name("page_data")
    pageDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Page)"
}
