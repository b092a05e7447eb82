package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import e.m.a.c.b.b

class IntegerListAdapter {
    /**
     * javaObjectType gives boxed Integer, because a generic list element cannot be primitive int.
     */
    val adapter: JsonAdapter<List<Int>> = JsonUtils.moshi.adapter(
        b.K0(
            List::class.java,
            Int::class.javaObjectType
        )
    )

    /**
     * Null list returns null.
     */
    fun toJson2(list: List<Int>?): String? {
        return list?.let { adapter.lenient().toJson(it) }
    }

    fun fromJson2(listString: String?): List<Int>? {
        return listString?.let { adapter.lenient().fromJson(it) }
    }
}
