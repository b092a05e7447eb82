/*
 * Converts LeaderboardColumn to and from a JSON object with the keys name, description,
 * order_orientation and format_as. fromJson matches each key against the options table, keeps its
 * value and clears that key's bit in a mask. It then builds the object through a reflected
 * constructor that takes the four strings, the mask and a marker, so absent keys get the class
 * defaults. toJson writes all four keys from the object's properties.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardColumnJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardColumn>() {
  /**
   * The position of each key here is the index selectName returns and the when branches in
   * fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "order_orientation", "format_as")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")
/**
 * Caches the reflected constructor so the lookup runs once per adapter rather than on every parse.
 */
@Volatile
  private var constructorRef: Constructor<LeaderboardColumn>? = null

  override fun fromJson(reader: JsonReader): LeaderboardColumn {
    var name: String? = null
    var description: String? = null
    var orderOrientation: String? = null
    var formatAs: String? = null
    // Each cleared bit marks a parameter read from JSON; set bits fall back to the default value.
    var mask: Int = -1
    reader.beginObject()
    loop@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for a key not in options; its name and value are dropped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          orderOrientation = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          formatAs = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    var localConstructor: Constructor<LeaderboardColumn>? = constructorRef
    if (localConstructor == null) {
      localConstructor = LeaderboardColumn::class.java.getDeclaredConstructor(String::class.javaObjectType,
              String::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
     // With only description and format_as present, mask is 0xfffffffd and 0xfffffff7 =
     // 0xfffffff5, so name and orderOrientation take their defaults; the trailing null fills the
     // marker parameter.
     val instance = localConstructor.newInstance(name, description, orderOrientation, formatAs, mask, null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardColumn?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("order_orientation")
    nullableStringAdapter.toJson(writer, value.orderOrientation)
    writer.name("format_as")
    nullableStringAdapter.toJson(writer, value.formatAs)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("LeaderboardColumn").append(')') }
}
