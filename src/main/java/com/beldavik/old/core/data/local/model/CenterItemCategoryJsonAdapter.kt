/*
 * Moshi adapter that reads and writes CenterItemCategory objects. fromJson walks the JSON object
 * once, matching keys against an options table and collecting values into locals. It then builds
 * the object through the class's synthetic defaults constructor, passing a bit mask of which
 * optional fields were present. The cachedAt, created_at and updated_at values are not constructor
 * parameters, so they are assigned on the new instance afterwards, and only when their keys
 * appeared. toJson writes the same keys back in the same order, so its output can be read again by
 * fromJson.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

/**
 * Адаптер Moshi, преобразующий JSON данные в CenterItemCategory и обратно.
 */
class CenterItemCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<CenterItemCategory>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must stay in this order.
     */
    private val options = JsonReader.Options.of(
        "id",
        "branch_building_id",
        "name",
        "removed",
        "cachedAt",
        "created_at",
        "updated_at"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Cached after the first reflective lookup and volatile so other threads see it; a concurrent
     * first call simply repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CenterItemCategory>? = null

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "evteNorId")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "removed")
    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "cachedAt")

    /**
     * Преобразует JSON данные в CenterItemCategory.
     */
    override fun fromJson(reader: JsonReader): CenterItemCategory {
        var id: String? = null
        var evteNorId: String? = null
        var name: String? = null
        var removed: Boolean? = null
        var cachedAt: DateTime? = null
        var cachedAtSet = false
        var created_at: DateTime? = null
        var createdAtSet = false
        var updated_at: DateTime? = null
        var updatedAtSet = false
        // Bit i set means constructor parameter i takes its Kotlin default, and each optional key
        // clears its bit; for example, JSON with only id and name ends at 0xFFFFFFFB, leaving
        // evteNorId and removed defaulted.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for id fails here; an absent id fails later, at
                    // construction.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    evteNorId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                // Timestamps use a separate flag because null is a valid parsed value, so presence
                // cannot be judged from the variable.
                4 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }

                5 -> {
                    created_at = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }

                6 -> {
                    updated_at = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = (constructorRef
            ?: CenterItemCategory::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Integer::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            })
        // The trailing null fills the constructor marker parameter.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), evteNorId, name, removed, mask1, null).apply {
            // Absent timestamp keys keep whatever value the constructed object already holds.
            this.cachedAt = if (cachedAtSet) cachedAt else this.cachedAt
            this.createdAt = if (createdAtSet) created_at else this.createdAt
            this.updatedAt = if (updatedAtSet) updated_at else this.updatedAt
        }
    }

    /**
     * Преобразует CenterItemCategory в JSON данные.
     */
    override fun toJson(writer: JsonWriter, value: CenterItemCategory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("branch_building_id")
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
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

    override fun toString(): String = "GeneratedJsonAdapter(CenterItemCategory)"
}
