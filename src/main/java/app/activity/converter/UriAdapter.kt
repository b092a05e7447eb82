/*
 * Serializes an android Uri to JSON and back with a lenient adapter from the shared Moshi
 * instance.
 */
package app.activity.converter

import android.net.Uri
import app.common.JsonUtils
import com.squareup.moshi.JsonAdapter
import java.io.IOException

class UriAdapter {
    /**
     * Whether Uri can be handled depends on what JsonUtils.moshi provides for that type.
     */
    val adapter: JsonAdapter<Uri> = JsonUtils.moshi.adapter(Uri::class.java).lenient()

    fun toJson(data: Uri?): String? {
        return data?.let { adapter.toJson(it)} ?: null
    }

    /**
     * Null returns null; parse failures are thrown as IOException.
     */
    @Throws(IOException::class)
    fun fromJson(avatarString: String?): Uri? {
        return avatarString?.let { adapter.fromJson(it)} ?: null
    }

}
