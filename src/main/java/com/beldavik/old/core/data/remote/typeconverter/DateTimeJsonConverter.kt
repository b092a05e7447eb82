/*
 * Converts between JSON strings and Joda DateTime values for Moshi, using one date-time pattern
 * with milliseconds and a numeric zone offset for both reading and writing, and passing null
 * through unchanged.
 */
package com.beldavik.old.core.data.remote.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateTimeJsonConverter {

    @FromJson
    fun fromJson(json: String?): DateTime? {
        return if (json != null) {
            // Parsing and printing share this pattern, so toJson output reads back with fromJson;
            // for example "2021-03-04T10:15:30.000+0100" parses, while input without the
            // millisecond field makes parse throw.
            val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            val formatter = DateTimeFormat.forPattern(pattern)
                .withLocale(Locale.getDefault())
            DateTime.parse(json, formatter)
        } else null
    }

    @ToJson
    fun toJson(item: DateTime?): String? {
        return if (item != null) {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
            val formatter = DateTimeFormat.forPattern(pattern)
                .withLocale(Locale.getDefault())
            // The printed offset is taken from the zone of the DateTime being written.
            formatter.print(item)
        } else null
    }

}
