/*
 * Reads and writes WebObject as a JSON object with a single body key. fromJson walks the object's
 * names, stores body and clears bit 0 of a mask when that name appears, and skips any other name
 * together with its value. It then builds the object through the synthetic defaults constructor,
 * which is looked up once and then reused. toJson always writes the body name, whatever its value.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "body")

    @Volatile
    private var constructorRef: Constructor<WebObject>? = null

    override fun fromJson(reader: JsonReader): WebObject {
        var body: String? = null
        // All bits set means every constructor parameter takes its default, and a cleared bit
        // marks the matching argument as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = stringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, so the constructor uses the parsed body
                    // instead of its default.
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
        // The cached constructor is read into a local once, so a write from another thread cannot
        // change it between the null check and the call; the reflective lookup runs only while the
        // cache is empty.
        val localConstructor = constructorRef
        val result: WebObject = if (localConstructor == null) {
            val constructor = WebObject::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor.newInstance(body,mask0, null)
        } else {
            localConstructor.newInstance(body, mask0,null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: WebObject?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("WebObject").append(")")
        }
    }
}
