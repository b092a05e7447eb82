/*
 * Reads and writes PurchaseAvailabilityDate as a JSON object keyed by the snake_case names plus
 * availableDateRange. fromJson collects each known key into a local and skips unknown ones. It
 * then builds the object through the Kotlin default-arguments constructor, so any parameter whose
 * key is absent keeps its default. availableDateRange is not a constructor parameter and is
 * assigned afterwards. toJson writes the same seven keys, so a cached display label goes out and
 * comes back in.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

class PurchaseAvailabilityDateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseAvailabilityDate>() {
    /**
     * The reflective constructor lookup happens on the first fromJson and is reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseAvailabilityDate>? = null

    /**
     * Each name's index here is the branch number selectName returns in fromJson, so this order
     * must stay in step with that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "from_date",
        "to_date",
        "available_tokens_count",
        "used_tokens_count",
        "redeemed_tokens_count",
        "expired_tokens_count",
        "availableDateRange"
    )

    /**
     * The name argument is the property name Moshi reports in error messages. One adapter serves
     * both dates and one serves all four counts.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "fromDate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "availableTokensCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "availableDateRange")

    override fun fromJson(reader: JsonReader): PurchaseAvailabilityDate {
        // Each cleared bit marks a constructor parameter read from JSON instead of its default.
        var mask = -1
        var fromDate: LocalDate? = null
        var toDate: LocalDate? = null
        var availableTokensCount: Int? = null
        var usedTokensCount: Int? = null
        var redeemedTokensCount: Int? = null
        var expiredTokensCount: Int? = null
        var availableDateRange: String? = null
        // Records whether the key appeared at all, since a JSON null and a missing key both leave
        // the local null.
        var availableDateRange_set = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    toDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    availableTokensCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    usedTokensCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    redeemedTokensCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    expiredTokensCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    availableDateRange = nullableStringAdapter.fromJson(reader)
                    availableDateRange_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The parameters are the six properties, an int mask and the marker. A set mask bit means
        // "use the default", so with only from_date and used_tokens_count present the mask is -1
        // with bits 0x1 and 0x8 cleared, which is -10.
        val localConstructor: Constructor<PurchaseAvailabilityDate> = this.constructorRef
            ?: PurchaseAvailabilityDate::class.java.getDeclaredConstructor(
                LocalDate::class.java,
                LocalDate::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        val result = localConstructor.newInstance(
            fromDate,
            toDate,
            availableTokensCount,
            usedTokensCount,
            redeemedTokensCount,
            expiredTokensCount,
            mask,
            null
        )
        // The field is only overwritten when the key was present, so an explicit null replaces it
        // while an absent key keeps what the constructor left.
        result.availableDateRange =
            if (availableDateRange_set) availableDateRange else result.availableDateRange

        return result
    }

    override fun toJson(writer: JsonWriter, value: PurchaseAvailabilityDate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from_date")
        nullableLocalDateAdapter.toJson(writer, value.fromDate)

        writer.name("to_date")
        nullableLocalDateAdapter.toJson(writer, value.toDate)

        writer.name("available_tokens_count")
        nullableIntAdapter.toJson(writer, value.availableTokensCount)

        writer.name("used_tokens_count")
        nullableIntAdapter.toJson(writer, value.usedTokensCount)

        writer.name("redeemed_tokens_count")
        nullableIntAdapter.toJson(writer, value.redeemedTokensCount)

        writer.name("expired_tokens_count")
        nullableIntAdapter.toJson(writer, value.expiredTokensCount)

        // Writing the label lets fromJson restore it through option 6, so a non-null label is not
        // rebuilt by getDisponibility.
        writer.name("availableDateRange")
        nullableStringAdapter.toJson(writer, value.availableDateRange)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseAvailabilityDate)"
}
