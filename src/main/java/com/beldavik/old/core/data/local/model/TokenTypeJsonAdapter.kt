/*
 * Converts TokenType to and from JSON objects with Moshi, reading the three snake_case keys into
 * nullable strings. fromJson keeps a bitmask of which keys were present and builds the object
 * through TokenType's default-argument constructor, which is found by reflection once and then
 * cached. Absent keys therefore keep the defaults, and toJson always writes all three keys in a
 * fixed order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TokenTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenType>() {
    /**
     * Stored after the first read, and volatile so other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TokenType>? = null
    /**
     * This order fixes the indices that selectName returns, and the when branches in fromJson
     * depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("id", "updated_at",
      "caption_for_customers"))
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TokenType"})"
    }

    override fun fromJson(reader: JsonReader): TokenType {
        var id: String? = null
        var updatedAt: String? = null
        var captionForCustomers: String? = null
        // All bits start set, so every parameter defaults. For example, a body with only
        // updated_at clears bit 1 to give 0xfffffffd, so id and captionForCustomers get their null
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              id = nullableStringAdapter.fromJson(reader)
              // The bit is cleared even for a JSON null, so an explicit null is passed instead of
              // the default.
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              updatedAt = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              captionForCustomers = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            else -> {
            }
          }
        }
        reader.endObject()
        // Three String parameters plus the Int mask and the marker type select TokenType's
        // default-argument constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TokenType> = this.constructorRef ?:
            TokenType::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            /* id = */id,
            /* updatedAt = */updatedAt,
            /* captionForCustomers = */captionForCustomers,
            /* mask0 = */mask0,
            /* DefaultConstructorMarker = */null
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenType?) {
        if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("caption_for_customers")
        nullableStringAdapter.toJson(writer, value.captionForCustomers)
        writer.endObject()
    }

}
