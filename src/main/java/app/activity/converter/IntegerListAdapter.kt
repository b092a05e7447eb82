/*
 * Converts a list of integers to a JSON array string and back, leniently, returning null when
 * given null.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class IntegerListAdapter {
    /**
     * javaObjectType supplies java.lang.Integer, because a generic type argument must be a boxed
     * class and not the primitive int.
     */
    val adapter: JsonAdapter<List<Int>> = JsonUtils.moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        )
    )

    /**
     * lenient() wraps the stored adapter on each call; the stored adapter itself stays strict.
     */
    fun toJson2(list: List<Int>?): String? {
        return list?.let { adapter.lenient().toJson(it) }
    }

    fun fromJson2(listString: String?): List<Int>? {
        return listString?.let { adapter.lenient().fromJson(it) }
    }
}
