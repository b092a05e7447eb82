/*
 * Converts a single Avatar to and from JSON through a lenient Moshi adapter, passing null straight
 * through in both directions.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.Avatar

class AvatarAdapter {
    val adapter: JsonAdapter<Avatar> = JsonUtils.moshi.adapter(Avatar::class.java).lenient()

    fun toJson(data: Avatar?): String? {
        return data?.let { adapter.toJson(it) }
    }

    /**
     * A null string gives null without parsing; malformed JSON makes the adapter throw.
     */
    fun fromJson(avatarString: String?): Avatar? {
        return avatarString?.let { adapter.fromJson(it) }
    }
}
