/*
 * Converts TimpStreaming to and from a JSON object with Moshi. fromJson matches each key by index
 * against a fixed options table and reads every value through one shared String adapter. It skips
 * unknown keys and builds the object only after the closing brace. toJson writes the three keys in
 * a fixed order. A JSON null or a missing key throws instead of falling back to a default.
 */
package com.beldavik.bridge.data.remote.adapters.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TimpStreaming]; every property is required and non-null.
 */
@Suppress("unused")
class TimpStreamingJsonAdapter(moshi: Moshi) : JsonAdapter<TimpStreaming>() {
  /**
   * One String adapter is reused for all three properties.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "tokenJWT")

  /**
   * selectName returns indices in this order: 0 for token_jwt, 1 for room_name, 2 for url.
   * Reordering this list means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token_jwt", "room_name", "url")

  override fun fromJson(reader: JsonReader): TimpStreaming? {
    reader.beginObject()
    var tokenJWT: String? = null
    var roomName: String? = null
    var url: String? = null
    // Nullable locals record whether each key was seen. If a key appears twice, the later value
    // overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tokenJWT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenJWT",
                "token_jwt", reader)
        1 -> roomName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomName",
                "room_name", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
        	// Both the name and its value must be consumed so that the reader stays positioned on
        	// the next key.
        	reader.skipName()
        	reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read; for example
    // {"token_jwt":"a","url":"u"} fails on roomName.
    return TimpStreaming(
        tokenJWT = tokenJWT ?: throw Util.missingProperty("tokenJWT", "token_jwt", reader),
        roomName = roomName ?: throw Util.missingProperty("roomName", "room_name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimpStreaming?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token_jwt")
    stringAdapter.toJson(writer, value_.tokenJWT)
    writer.name("room_name")
    stringAdapter.toJson(writer, value_.roomName)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimpStreaming)"
}
