/*
 * Reads and writes Avatar as a JSON object with the keys large and icon, handing each URI to the
 * Uri adapter from the Moshi instance. Reading fills only the keys that are present and skips
 * unknown ones. It builds the object through Kotlin's default-argument constructor, so missing
 * keys keep their declared defaults. Writing emits both keys in a fixed order.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<Avatar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("large", "icon")
    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter<Uri?>(Uri::class.java, emptySet(), "large")

    /**
     * The constructor is looked up once and then reused, and Volatile makes the cached reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Avatar>? = null

    override fun toString() = "GeneratedJsonAdapter(Avatar)"

    override fun fromJson(reader: JsonReader): Avatar {
        var large: Uri? = null
        var icon: Uri? = null
        // Bits left set mark parameters that take their default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    large = nullableUriAdapter.fromJson(reader)
                    // Clears bit 0 so that large takes the parsed value. For example, when only
                    // icon appears, mask ends as 0xfffffffd with bit 0 still set, so large keeps
                    // its default null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = nullableUriAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the two URIs, the mask and the marker type that selects Kotlin's
        // synthetic constructor.
        val localConstructor: Constructor<Avatar> = constructorRef
                ?: Avatar::class.java.getDeclaredConstructor(Uri::class.java, Uri::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(large, icon, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Avatar?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("large")
        nullableUriAdapter.toJson(writer, value.large)
        writer.name("icon")
        nullableUriAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
