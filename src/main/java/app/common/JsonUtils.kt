package app.common

import data.json.JsonMoshi

/** The app's one Moshi, for the Room converters and the adapters that parse nested JSON. */
object JsonUtils {
    @JvmStatic
    val moshi get() = JsonMoshi.moshi
}
