/*
 * Turns JSON objects into Activity instances and back, using Moshi adapters for each field type.
 * fromJson reads fields in any order into locals and tracks in mask0 which constructor parameters
 * arrived. It then calls the defaults-aware Activity constructor through reflection, and looks
 * that constructor up once for the adapter's lifetime. Five properties outside the constructor
 * (activityGroup, color, cachedAt, createdAt, updatedAt) are assigned afterwards, and only when
 * their key appeared. toJson writes every field back under the same JSON names that fromJson
 * reads.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * JsonAdapter provided to Moshi for [Activity] serialization
 */
class ActivityJsonAdapter(moshi: Moshi) : JsonAdapter<Activity>() {

    @Volatile
    private var constructorRef: Constructor<Activity>? = null

    /**
     * The order of these names fixes the indexes that selectName returns in fromJson. Index 0 is
     * "id" and index 23 is "updated_at", so reordering or inserting a name means renumbering every
     * branch of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "removed", "cancel_max_hours", "show_availability", "show_center_rooms", "branch_building_id", "show_professionals", "activities_group_id", "show_tickets_count", "allow_customers_to_manage_autopurchase_settings", "preorder_hours", "require_message", "warning_text", "preorder_hours_limit", "dates_available_cache", "admission_duration_minutes", "wdays", "activities_group", "color", "cachedAt", "created_at", "updated_at")

    /**
     * Non-null String adapter used only for id. A JSON null for id is rejected in fromJson rather
     * than accepted here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Boolean class, so a JSON null can decode to a Kotlin null instead of failing as a
     * primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "removed")

    /**
     * Boxed Integer for the same reason: cancel_max_hours, preorder_hours, preorder_hours_limit
     * and admission_duration_minutes may all be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cancelMaxHours")

    /**
     * Built as a parameterized MutableList<String> type so that Moshi picks a list adapter whose
     * elements are decoded as strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java
            ), emptySet(), "datesAvailableCache")

    /**
     * Elements are boxed Integer, matching the list type that the wdays constructor parameter
     * expects.
     */
    private val nullableMutableListOfIntAdapter: JsonAdapter<MutableList<Int>?> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    Int::class.javaObjectType
            ), emptySet(), "wdays")

    /**
     * Nested objects are delegated to whatever adapter Moshi supplies for ActivityGroup.
     */
    private val nullableActivityGroupAdapter: JsonAdapter<ActivityGroup?> = moshi.adapter(ActivityGroup::class.java, emptySet(), "activityGroup")

    /**
     * Shared by cachedAt, created_at and updated_at. The Moshi instance must be able to supply an
     * adapter for Joda DateTime.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "cachedAt")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Activity" + ")"
    }

    override fun fromJson(reader: JsonReader): Activity? {
        // Each local starts as null and holds the last value read for its key. If a key is
        // repeated in the JSON, the later value wins.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var removed: Boolean? = null
        var cancelMaxHours: Int? = null
        var showAvailability: Boolean? = null
        var showCenterRooms: Boolean? = null
        var evteNorId: String? = null
        var showProfessionals: Boolean? = null
        var activitiesGroupId: String? = null
        var showTicketsCount: Boolean? = null
        var allowCustomersToManageAutopurchaseSettings: Boolean? = null
        var preorderHours: Int? = null
        var requireMessage: Boolean? = null
        var warningText: String? = null
        var preorderHoursLimit: Int? = null
        var datesAvailableCache: List<String?>? = null
        var admissionDurationMinutes: Int? = null
        var wdays: MutableList<Int>? = null
        var activityGroup: ActivityGroup? = null
        // The *Set flags tell "key absent" apart from "key present with null", because both leave
        // the local at null. Only a present key overwrites the value the new instance already
        // holds.
        var activityGroupSet: Boolean = false
        var color: String? = null
        var colorSet: Boolean = false
        var cachedAt: DateTime? = null
        var cachedAtSet: Boolean = false
        var createdAt: DateTime? = null
        var createdAtSet: Boolean = false
        var updatedAt: DateTime? = null
        var updatedAtSet: Boolean = false
        // A cleared bit marks a constructor parameter that was present in the JSON;
        // set bits make the synthetic constructor use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index. It returns
            // -1 for any name not in the list, which is then skipped together with its whole
            // value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id is required and has no mask bit. An explicit null here throws at once; a
                    // missing key is caught after the loop.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, which belongs to name, the second constructor parameter. With
                    // JSON holding only id and name, mask0 ends at 0xfffffffd, so every other
                    // parameter that has a default takes it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    removed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cancelMaxHours = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    showAvailability = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    showCenterRooms = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    evteNorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    showProfessionals = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    activitiesGroupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    showTicketsCount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    allowCustomersToManageAutopurchaseSettings = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    preorderHours = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    requireMessage = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    warningText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    preorderHoursLimit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    datesAvailableCache = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    admissionDurationMinutes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    wdays = nullableMutableListOfIntAdapter.fromJson(reader)
                    // wdays, the nineteenth parameter, is the last one that is tracked. The bits
                    // for 0..18 cover all constructor parameters, and the remaining indexes are
                    // post-construction properties.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // activityGroup is not a constructor parameter, so presence is recorded with a
                    // flag instead of a mask bit.
                    activityGroup = nullableActivityGroupAdapter.fromJson(reader)
                    activityGroupSet = true
                }
                20 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    colorSet = true
                }
                21 -> {
                    cachedAt = nullableDateTimeAdapter.fromJson(reader)
                    cachedAtSet = true
                }
                22 -> {
                    createdAt = nullableDateTimeAdapter.fromJson(reader)
                    createdAtSet = true
                }
                23 -> {
                    updatedAt = nullableDateTimeAdapter.fromJson(reader)
                    updatedAtSet = true
                }
            }
        }
        // endObject checks that the whole object was consumed before the instance is built.
        reader.endObject()
        // The field is copied into a local once, so that a single volatile read serves both the
        // null check and the call.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types must match Activity's defaults constructor exactly. That is the
            // 19 declared parameters, then a primitive int for the mask, then the marker type.
            // Adding, removing or reordering a constructor parameter requires editing this list,
            // the newInstance arguments and the mask bits together.
            localConstructor = Activity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, MutableList::class.java,
                    Int::class.javaObjectType, MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // A missing id key throws missingProperty here. Otherwise the 19 values, mask0 and a null
        // marker are passed in, and the constructor substitutes defaults wherever a mask bit is
        // still set.
        val result = localConstructor!!.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name, description, removed, cancelMaxHours, showAvailability, showCenterRooms, evteNorId, showProfessionals, activitiesGroupId, showTicketsCount, allowCustomersToManageAutopurchaseSettings, preorderHours, requireMessage, warningText, preorderHoursLimit, datesAvailableCache, admissionDurationMinutes, wdays, mask0, null)
        // When the key was absent, the property keeps whatever value construction gave it. When it
        // was present, even an explicit JSON null replaces that value.
        result.activityGroup = if (activityGroupSet) activityGroup else result.activityGroup
        result.color = if (colorSet) color else result.color
        result.cachedAt = if (cachedAtSet) cachedAt else result.cachedAt
        result.createdAt = if (createdAtSet) createdAt else result.createdAt
        result.updatedAt = if (updatedAtSet) updatedAt else result.updatedAt
        return result
    }

    override fun toJson(writer: JsonWriter, value: Activity?) {
        // Refuses null at top level. Callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when the value is null. Whether nulls actually appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("removed")
        nullableBooleanAdapter.toJson(writer, value.removed)
        writer.name("cancel_max_hours")
        nullableIntAdapter.toJson(writer, value.cancelMaxHours)
        writer.name("show_availability")
        nullableBooleanAdapter.toJson(writer, value.showAvailability)
        writer.name("show_center_rooms")
        nullableBooleanAdapter.toJson(writer, value.showCenterRooms)
        // The property evteNorId is written under the JSON key that fromJson maps back to it.
        writer.name("branch_building_id")
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("show_professionals")
        nullableBooleanAdapter.toJson(writer, value.showProfessionals)
        writer.name("activities_group_id")
        nullableStringAdapter.toJson(writer, value.activitiesGroupId)
        writer.name("show_tickets_count")
        nullableBooleanAdapter.toJson(writer, value.showTicketsCount)
        writer.name("allow_customers_to_manage_autopurchase_settings")
        nullableBooleanAdapter.toJson(writer, value.allowCustomersToManageAutopurchaseSettings)
        writer.name("preorder_hours")
        nullableIntAdapter.toJson(writer, value.preorderHours)
        writer.name("require_message")
        nullableBooleanAdapter.toJson(writer, value.requireMessage)
        writer.name("warning_text")
        nullableStringAdapter.toJson(writer, value.warningText)
        writer.name("preorder_hours_limit")
        nullableIntAdapter.toJson(writer, value.preorderHoursLimit)
        writer.name("dates_available_cache")
        nullableListOfStringAdapter.toJson(writer, value.datesAvailableCache)
        writer.name("admission_duration_minutes")
        nullableIntAdapter.toJson(writer, value.admissionDurationMinutes)
        writer.name("wdays")
        nullableMutableListOfIntAdapter.toJson(writer, value.wdays)
        // The key matches options index 19, so the output can be read back by fromJson.
        writer.name("activities_group")
        nullableActivityGroupAdapter.toJson(writer, value.activityGroup)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
