/*
 * Exposes the shared JsonMoshi Moshi instance under the name interceptor.
 */
package app.common

import data.json.JsonMoshi
import com.squareup.moshi.Moshi

object AppConstants {
    val interceptor: Moshi = JsonMoshi.moshi
}
