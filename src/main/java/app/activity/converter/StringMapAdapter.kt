/*
 * Converts a string-to-string map to a JSON object and back, where serialization is lenient and
 * parsing uses the adapter as built.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException

class StringMapAdapter {
    val adapter: JsonAdapter<Map<String, String>> = JsonUtils.moshi.adapter(Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java
    ))

    /**
     * Returns null for a null map; otherwise writes a JSON object whose keys and values are
     * strings.
     */
    fun toJson3(tokenTypeMap: Map<String, String>?): String? {
        return tokenTypeMap?.let { adapter.lenient().toJson(it) }
    }

    /**
     * No lenient wrapper is applied, so the input must be strict JSON or IOException is thrown.
     */
    @Throws(IOException::class)
    fun fromJson(tokenTypeMapString: String?): Map<String, String>? {
        return tokenTypeMapString?.let { adapter.fromJson(it) }
    }
}
