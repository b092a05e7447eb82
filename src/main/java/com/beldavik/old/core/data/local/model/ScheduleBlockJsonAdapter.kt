/*
 * Converts ScheduleBlock to and from JSON under four snake_case names. Reading gathers each known
 * field into a local and records in a bit mask which fields were present. It then builds the
 * object through the data class's default-argument constructor, so absent fields get their
 * declared defaults. Writing emits all four names in a fixed order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ScheduleBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "starting_time_string",
            "ending_time_string", "app_visible_activities")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableListOfActivityAdapter: JsonAdapter<List<Activity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Activity::class.java), emptySet(), "activities")

    @Volatile
    private var constructorRef: Constructor<ScheduleBlock>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleBlock)"

    override fun fromJson(reader: JsonReader): ScheduleBlock {
        // Every bit starts set, and each field read clears its own bit: bit 0 for id, 1 for start,
        // 2 for end and 3 for activities. A set bit tells the constructor to use that parameter's
        // default, so reading only id and activities leaves bits 1 and 2 set.
        var mask0 = -1
        var id: String? = null
        var startDateString: String? = null
        var endDateString: String? = null
        var activities: List<Activity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options come back as -1 and are skipped with their values, so
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id  = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    startDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    endDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    activities = nullableListOfActivityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef: Constructor<ScheduleBlock>? =
        this.constructorRef
        return if (localConstructorRef == null) {
            // The constructor is looked up by reflection once: it takes the four properties, the
            // Int mask and the default-constructor marker, which newInstance passes as null. The
            // result is stored in constructorRef for later calls.
            val localConstructorRef1 = ScheduleBlock::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef1
            localConstructorRef1
        } else {
            localConstructorRef
        }.newInstance(id, startDateString, endDateString, activities, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ScheduleBlock?) {
        // A null root value is rejected here; the exception's message points to nullSafe() for
        // writing null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("starting_time_string")
        nullableStringAdapter.toJson(writer, value.startDateString)
        writer.name("ending_time_string")
        nullableStringAdapter.toJson(writer, value.endDateString)
        writer.name("app_visible_activities")
        nullableListOfActivityAdapter.toJson(writer, value.activities)
        writer.endObject()
    }
}
