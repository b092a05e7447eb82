/*
 * Converts TicketPredestroyResponse to and from a JSON object with "message", "cancelable" and
 * "for_free" keys. fromJson collects each value into a local, skips unknown keys and calls the
 * data-class constructor once the object ends. toJson writes the three keys in the same order.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketPredestroyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketPredestroyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "cancelable", "for_free")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean adapter, so a JSON null is read as
     * null rather than rejected; the same adapter serves both flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cancelable")

    override fun fromJson(reader: JsonReader): TicketPredestroyResponse {
        var message: String? = null
        var cancelable: Boolean? = null
        var forFree: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 is message, 1 is cancelable and 2 is for_free. A missing
            // key or JSON null leaves that property null, and repeated keys keep the last value.
            when (reader.selectName(options)) {
                0 ->
                    message = stringAdapter.fromJson(reader)
                1 ->
                    cancelable = booleanAdapter.fromJson(reader)
                2 ->
                    forFree = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys reach the constructor as null; nothing here turns a missing flag into false.
        return TicketPredestroyResponse(
            message = message,
            cancelable = cancelable,
            forFree = forFree,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketPredestroyResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("cancelable")
        booleanAdapter.toJson(writer, value.cancelable)
        writer.name("for_free")
        booleanAdapter.toJson(writer, value.forFree)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketPredestroyResponse)"
}
