/*
 * Converts ActivityGroup to and from JSON by matching keys against a fixed option list. fromJson
 * reads each known key into a local and skips unknown keys. It then builds the object through its
 * constructor and assigns the three timestamps afterwards, because they are not constructor
 * parameters. toJson writes every field in a fixed order, nulls included. The per-type adapters
 * are taken once from the Moshi instance when the adapter is built and reused on every call.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

public class ActivityGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityGroup>() {
  /**
   * The position of each name is the index that selectName returns and that fromJson's when
   * branches match. Reordering or inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "branch_building_id", "removed", "description", "order_index",
      "parent_activities_group_id", "avatar_variants", "cachedAt", "created_at", "updated_at")

  /**
   * id is non-null here, so fromJson turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "removed")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderIndex")

  private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java,
      emptySet(), "avatar")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "cachedAt")

  public override fun toString(): String = "GeneratedJsonAdapter(ActivityGroup)"

  public override fun fromJson(reader: JsonReader): ActivityGroup {
    var id: String? = null
    var name: String? = null
    var evteNorId: String? = null
    var removed: Boolean? = null
    var description: String? = null
    var orderIndex: Int? = null
    var parentActivitiesGroupId: String? = null
    var avatar: Avatar? = null
    var cachedAt: DateTime? = null
    // The _set flags separate a missing key from a key present with null. An explicit null
    // overwrites the object's value, while a missing key keeps it.
    var cachedAt_set: Boolean = false
    var created_at: DateTime? = null
    var created_at_set: Boolean = false
    var updated_at: DateTime? = null
    var updated_at_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here; a missing id is caught only after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> evteNorId = nullableStringAdapter.fromJson(reader)
        3 -> removed = nullableBooleanAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> orderIndex = nullableIntAdapter.fromJson(reader)
        6 -> parentActivitiesGroupId = nullableStringAdapter.fromJson(reader)
        7 -> avatar = nullableAvatarAdapter.fromJson(reader)
        8 -> {
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          cachedAt_set = true
        }
        9 -> {
          created_at = nullableDateTimeAdapter.fromJson(reader)
          created_at_set = true
        }
        10 -> {
          updated_at = nullableDateTimeAdapter.fromJson(reader)
          updated_at_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a1","order_index":3} yields id a1 and orderIndex 3, with the other
    // constructor fields null and the timestamps untouched.
    return ActivityGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        evteNorId = evteNorId,
        removed = removed,
        description = description,
        orderIndex = orderIndex,
        parentActivitiesGroupId = parentActivitiesGroupId,
        avatar = avatar,
    ).apply {
      // The else branch keeps whatever value the newly built object already holds.
      this.cachedAt = if (cachedAt_set) cachedAt else this.cachedAt
      this.createdAt = if (created_at_set) created_at else this.createdAt
      this.updatedAt = if (updated_at_set) updated_at else this.updatedAt
    }
  }

  public override fun toJson(writer: JsonWriter, value: ActivityGroup?) {
    if (value == null) {
      // Null is rejected rather than written; wrapping the adapter with nullSafe() writes JSON
      // null instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("branch_building_id")
    nullableStringAdapter.toJson(writer, value.evteNorId)
    writer.name("removed")
    nullableBooleanAdapter.toJson(writer, value.removed)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("order_index")
    nullableIntAdapter.toJson(writer, value.orderIndex)
    writer.name("parent_activities_group_id")
    nullableStringAdapter.toJson(writer, value.parentActivitiesGroupId)
    writer.name("avatar_variants")
    nullableAvatarAdapter.toJson(writer, value.avatar)
    // Unlike the other keys this one is camelCase, and fromJson reads it back under the same name.
    writer.name("cachedAt")
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
