/*
 * Converts Agreement objects to and from JSON objects, using delegate adapters for each value type
 * taken from the given Moshi instance. fromJson reads the object once and matches each key to
 * options by index. It keeps the values in locals and records in a bit mask which constructor
 * arguments were supplied. It then builds the instance through a cached reflective constructor
 * that fills in defaults for the arguments not supplied. Last, it copies the three timestamp
 * fields onto the instance only when their keys appeared. toJson writes all nine keys in a fixed
 * order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class AgreementJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Agreement>() {
    /**
     * Each name's index here is its branch number in fromJson's when, so reordering or inserting
     * names changes which field a key fills. Keys match exactly, so "cachedAt" is camel case while
     * the rest are snake case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "suscription_id", "name",
            "fulfilled_at", "removed", "view_url", "cachedAt", "created_at", "updated_at")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "suscriptionId")
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
            emptySet(), "fulfilledAt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "removed")

    /**
     * Shared across calls and threads; if two first calls race, each looks the constructor up and
     * stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<Agreement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Agreement)"

    override fun fromJson(reader: JsonReader): Agreement {
        var id: String? = null
        var suscriptionId: String? = null
        var name: String? = null
        var fulfilledAt: DateTime? = null
        var removed: Boolean? = null
        var viewUrl: String? = null
        var cachedAt: DateTime? = null
        var createdAt: DateTime? = null
        var updatedAt: DateTime? = null
        // These three fields are not constructor arguments, so only these flags tell whether the
        // JSON held them.
        var deserialized_cachedAt: Boolean = false
        var deserialized_createdAt: Boolean = false
        var deserialized_updatedAt: Boolean = false
        // All bits start set, meaning every optional argument takes its default, and clearing bit
        // n marks argument n as read. With only id and name in the JSON, mask0 ends as -1 and
        // 0x4.inv(), i.e. 0xFFFFFFFB, so suscriptionId, fulfilledAt, removed and viewUrl fall back
        // to their defaults. Bit 0 is never cleared because id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here, while an absent id fails later with
                    // a missing-property error. A repeated key overwrites the earlier value.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    suscriptionId = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    fulfilledAt = this.nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    removed = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    viewUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    cachedAt = this.nullableDateTimeAdapter.fromJson(reader)
                    deserialized_cachedAt = true
                }
                7 -> {
                    createdAt = this.nullableDateTimeAdapter.fromJson(reader)
                    deserialized_createdAt = true
                }
                8 -> {
                    updatedAt = this.nullableDateTimeAdapter.fromJson(reader)
                    deserialized_updatedAt = true
                }
            }
        }
        reader.endObject()
// Reflectively invoke the synthetic defaults constructor; it is looked up once and cached.
        val localConstructor: Constructor<Agreement>
        // The parameter list must match Agreement's six constructor properties in order, followed
        // by the int mask and the marker. If the constructor changes without this list,
        // getDeclaredConstructor throws NoSuchMethodException.
        if (this.constructorRef == null) {
            localConstructor =
                    com.beldavik.old.core.data.local.model.Agreement::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            DateTime::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER!!))
            this.constructorRef = localConstructor
        } else {
            localConstructor = this.constructorRef!!
        }
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                suscriptionId,
                name,
                fulfilledAt,
                removed,
                viewUrl,
                mask0,
                null
        ).apply {
            // When a key was absent, the value the constructed instance already holds is kept, so
            // a missing timestamp never overwrites it with null.
            this.cachedAt = if (deserialized_cachedAt) cachedAt else this.cachedAt
            this.createdAt = if (deserialized_createdAt) createdAt else this.createdAt
            this.updatedAt = if (deserialized_updatedAt) updatedAt else this.updatedAt
        }
    }

    override fun toJson(writer: JsonWriter, value: Agreement?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, even when its value is null; whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("suscription_id")
        this.nullableStringAdapter.toJson(writer, value.suscriptionId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("fulfilled_at")
        this.nullableDateTimeAdapter.toJson(writer, value.fulfilledAt)
        writer.name("removed")
        this.nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("view_url")
        this.nullableStringAdapter.toJson(writer, value.viewUrl)
        writer.name("cachedAt")
        this.nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        this.nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        this.nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
