/*
 * Converts SuscriptionCalendar to and from a JSON object with "id" and "url" string keys. One
 * nullable string adapter serves both keys.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuscriptionCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<SuscriptionCalendar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SuscriptionCalendar {
        var id: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "id" and 1 is "url", following the order in options. A null or missing
            // value leaves the field null, and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader)
                1 ->
                    url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are assigned only after endObject, so a malformed object throws before any
        // SuscriptionCalendar is created.
        return SuscriptionCalendar().apply {
            this.id = id
            this.url = url
        }
    }

    /**
     * A null value throws; for any non-null value both keys are written.
     */
    override fun toJson(writer: JsonWriter, value: SuscriptionCalendar?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SuscriptionCalendar)"
}
