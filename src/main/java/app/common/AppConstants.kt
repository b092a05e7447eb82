package app.common

import data.json.JsonMoshi
import e.w.a.c0

object AppConstants {
    /**
     * Shares the single JsonMoshi.moshi instance.
     */
    val interceptor: c0 = JsonMoshi.moshi
}
