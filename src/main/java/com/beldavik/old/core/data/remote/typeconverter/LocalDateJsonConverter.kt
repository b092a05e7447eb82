/*
 * Converts between JSON date strings and Joda LocalDate values for Moshi, using a year-month-day
 * pattern with no time or zone, and passing null through unchanged.
 */
package com.beldavik.old.core.data.remote.typeconverter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Locale

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class LocalDateJsonConverter {

    @FromJson
    fun fromJson(json: String?): LocalDate? {
        return if (json != null) {
            // This is the same pattern toJson uses, so a printed date reads back; "2022-07-09"
            // gives LocalDate 2022-07-09, and a string with a trailing time part makes parse
            // throw.
            val pattern = "yyyy-MM-dd"
            val formatter = DateTimeFormat.forPattern(pattern)
                .withLocale(Locale.getDefault())
            LocalDate.parse(json, formatter)
        } else null
    }

    @ToJson
    fun toJson(item: LocalDate?): String? {
        return if (item != null) {
            val pattern = "yyyy-MM-dd"
            val formatter = DateTimeFormat.forPattern(pattern)
                .withLocale(Locale.getDefault())
            formatter.print(item)
        } else null
    }

}
