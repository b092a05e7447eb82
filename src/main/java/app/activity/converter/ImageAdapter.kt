/*
 * Serializes one Image to JSON and reads it back with a lenient Moshi adapter, mapping null to
 * null.
 */
package app.activity.converter

import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import com.beldavik.old.core.data.local.model.Image

class ImageAdapter {
    /**
     * Leniency is set here once, so both methods share it.
     */
    val adapter: JsonAdapter<Image> = JsonUtils.moshi.adapter(Image::class.java).lenient()

    fun toJson(data: Image?): String? {
        return data?.let { adapter.toJson(it)} ?: null
    }

    /**
     * The parameter name does not matter; it receives Image JSON.
     */
    fun fromJson(avatarString: String?): Image? {
        return avatarString?.let { adapter.fromJson(it)} ?: null
    }
}
