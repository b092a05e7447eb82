/*
 * Holds one process-wide Moshi instance, built when the object is first accessed.
 */
package data.json

import com.beldavik.bridge.data.remote.adapters.WalletJsonAdapter
import com.beldavik.old.core.data.remote.typeconverter.DateTimeJsonConverter
import com.beldavik.old.core.data.remote.typeconverter.LocalDateJsonConverter
import com.beldavik.old.core.data.remote.typeconverter.NotificationJsonAdapter
import com.beldavik.old.core.data.remote.typeconverter.UriJsonConverter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonMoshi {
    /**
     * Moshi tries adapters in the order added, so the custom adapters win over
     * KotlinJsonAdapterFactory, which comes last as the reflective fallback for Kotlin classes.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(NotificationJsonAdapter())
        .add(UriJsonConverter())
        .add(LocalDateJsonConverter())
        .add(DateTimeJsonConverter())
        .add(WalletJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
}
