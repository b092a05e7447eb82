/*
 * Converts a list of strings to a JSON array and back; both directions wrap the stored adapter as
 * lenient and return null for null input.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException

class StringListAdapter {
    val adapter: JsonAdapter<List<String>> = JsonUtils.moshi.adapter(Types.newParameterizedType(
        List::class.java,
        String::class.java
    ))

    /**
     * Lenient writing on each call; the stored adapter stays strict.
     */
    fun toJson4(list: List<String>?): String? {
        return list?.let { adapter.lenient().toJson(it) }
    }

    /**
     * Malformed input surfaces as IOException, which the annotation declares for Java callers.
     */
    @Throws(IOException::class)
    fun fromJson3(listString: String?): List<String>? {
        return listString?.let { adapter.lenient().fromJson(it) }
    }
}
