/*
 * Reads and writes TimpError as a JSON object with the keys errors and error_code, and skips any
 * other key when reading. fromJson records which known keys it saw in a bit mask and passes the
 * mask to TimpError's default-arguments constructor, so keys that are absent get the class
 * defaults. That constructor is found by reflection once and then cached. An explicit JSON null
 * for either key throws instead of falling back to a default, and toJson always writes both keys.
 */
package com.beldavik.cleanarch.core.data.remote.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimpErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TimpError>() {
    /**
     * The index order here is what fromJson matches on: 0 is errors and 1 is error_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errors", "error_code")

    private val errorsAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet<Annotation>(), "errors")

    private val errorCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "error_code")

    /**
     * Looked up on the first fromJson and reused after that; if two threads race, they only repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TimpError>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TimpError").append(')')
    }

    override fun fromJson(reader: JsonReader): TimpError {
        var errors: Map<String, List<String>>? = null
        var errorCode: String? = null
        // With every bit set, each parameter takes its default; each key that is read clears its
        // own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    errors = this.errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
                    // Clears bit 0. If only errors is present, mask0 ends as -2 and only
                    // error_code is defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errorCode = this.errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error_code", "error_code", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Defaults for absent properties are filled in by the synthetic constructor, driven by mask0
        return (this.constructorRef ?:
            TimpError::class.java.getDeclaredConstructor(kotlin.collections.Map::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                errors,
                errorCode,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: TimpError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        this.errorsAdapter.toJson(writer, value.errors)
        writer.name("error_code")
        this.errorCodeAdapter.toJson(writer, value.error_code)
        writer.endObject()
    }
}
