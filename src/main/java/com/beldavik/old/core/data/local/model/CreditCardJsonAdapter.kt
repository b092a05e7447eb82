/*
 * Converts CreditCard to and from JSON. fromJson reads the object once, matches each key against a
 * fixed name table and keeps values in locals. It records in a bitmask which optional constructor
 * parameters it saw, then calls Kotlin's default-arguments constructor, found by reflection and
 * cached, so unseen parameters keep their declared defaults. The three timestamps are not
 * constructor parameters and are assigned on the built card afterwards. toJson writes the same
 * keys in table order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class CreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCard>() {

    /**
     * selectName returns a name's position in this table, and the when cases are numbered to
     * match, so inserting or reordering a name shifts every later case.
     */
    private val options = JsonReader.Options.of(
        "id", "last4", "expire_year", "expire_month", "brand", "holder", "owner_id", "removed",
        "cachedAt", "created_at", "updated_at"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "last4")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "removed")
    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "cachedAt")

    /**
     * Holds the constructor after the first lookup; Volatile makes the stored reference visible
     * across threads, and concurrent first calls at worst each look it up and store an equivalent
     * one.
     */
    @Volatile
    private var constructorRef: Constructor<CreditCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreditCard)"

    override fun fromJson(reader: JsonReader): CreditCard {
        reader.beginObject()
        // Each optional parameter that was read clears its bit, so the default constructor keeps its value
        var mask = -1
        var id: String? = null
        var last4: String? = null
        var expireYear: String? = null
        var expireMonth: String? = null
        var brand: String? = null
        var holder: String? = null
        var suscriptionId: String? = null
        var removed: Boolean? = null
        var cachedAt: DateTime? = null
        // The Set flags tell an absent timestamp key apart from one present as JSON null, since
        // both leave the local null.
        var cachedAtSet = false
        var createdAt: DateTime? = null
        var createdAtSet = false
        var updatedAt: DateTime? = null
        var updatedAtSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not, so
                    // the reader is left on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present id with a null value fails here at once; an absent id is only reported
                // after the whole object is read. A repeated key simply overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                // Bit n stands for constructor parameter n, so last4 at position 1 clears bit 1;
                // id at bit 0 is never cleared because it has no default. Example: reading only
                // last4 and brand leaves mask 0xffffffed.
                1 -> {
                    last4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    expireYear = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    expireMonth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    holder = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    suscriptionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                9 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                10 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
            }
        }
        reader.endObject()

        // The types must match the default-arguments constructor exactly: the eight declared
        // parameters in order, then an Int carrying the mask and the marker type last.
        val localConstructor = this.constructorRef ?: CreditCard::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Parameters whose bit is still set take their declared default of null; the marker
        // argument is always passed as null.
        val card = localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            last4,
            expireYear,
            expireMonth,
            brand,
            holder,
            suscriptionId,
            removed,
            mask,
            null
        )

        // Each timestamp is replaced only when its key was seen, even with an explicit null;
        // otherwise the value the constructed card already holds is kept.
        card.cachedAt = if (cachedAtSet) cachedAt else card.cachedAt
        card.createdAt = if (createdAtSet) createdAt else card.createdAt
        card.updatedAt = if (updatedAtSet) updatedAt else card.updatedAt

        return card
    }

    override fun toJson(writer: JsonWriter, value: CreditCard?) {
        // Null input is rejected; writing a nullable card needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("last4")
        nullableStringAdapter.toJson(writer, value.last4)
        writer.name("expire_year")
        nullableStringAdapter.toJson(writer, value.expireYear)
        writer.name("expire_month")
        nullableStringAdapter.toJson(writer, value.expireMonth)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("holder")
        nullableStringAdapter.toJson(writer, value.holder)
        writer.name("owner_id")
        nullableStringAdapter.toJson(writer, value.suscriptionId)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
