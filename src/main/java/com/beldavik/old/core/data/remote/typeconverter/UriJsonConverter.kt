/*
 * Moshi converter that reads JSON strings into Android Uri values and writes them back with
 * toString, mapping null input to null in both directions.
 */
package com.beldavik.old.core.data.remote.typeconverter

import android.net.Uri

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UriJsonConverter {

    @FromJson
    fun fromJson(json: String?): Uri? {
        return if (json != null) {
            // Only these two exceptions become null; any other exception thrown while parsing
            // propagates to Moshi.
            try {
                Uri.parse(json)
            } catch (e: UnsupportedOperationException) {
                null
            } catch (e: NullPointerException) {
                null
            }
        } else {
            null
        }
    }

    @ToJson
    fun toJson(item: Uri?): String? {
        return item?.toString()
    }

}
