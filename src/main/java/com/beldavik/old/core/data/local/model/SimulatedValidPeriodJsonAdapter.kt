/*
 * Converts SimulatedValidPeriod to and from JSON under valid_from and end_of_term_at. Fields are
 * gathered into locals, and a mask records which ones were present. A cached reflective
 * constructor then applies the Kotlin defaults for the rest. Writing always emits both names.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SimulatedValidPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<SimulatedValidPeriod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("valid_from", "end_of_term_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "validFrom")

    @Volatile
    private var constructorRef: Constructor<SimulatedValidPeriod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SimulatedValidPeriod)"

    override fun fromJson(reader: JsonReader): SimulatedValidPeriod {
        // Bit 0 is cleared when valid_from is read and bit 1 when end_of_term_at is read; a body
        // holding only end_of_term_at leaves bit 0 set, so validFrom takes its default.
        var mask0 = -1
        var validFrom: String? = null
        var endOfTermAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the two options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    validFrom  = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    endOfTermAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef: Constructor<SimulatedValidPeriod>? =
        this.constructorRef
        return if (localConstructorRef == null) {
            // Matches the constructor taking both strings, the Int mask and a marker; newInstance
            // passes null for the marker, and the lookup is kept for later calls.
            val localConstructorRef1 = SimulatedValidPeriod::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef1
            localConstructorRef1
        } else {
            localConstructorRef
        }.newInstance(validFrom, endOfTermAt, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SimulatedValidPeriod?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid_from")
        nullableStringAdapter.toJson(writer, value.validFrom)
        writer.name("end_of_term_at")
        nullableStringAdapter.toJson(writer, value.endOfTermAt)
        writer.endObject()
    }
}
