/*
 * Converts Admission objects to and from JSON objects with Moshi, using one delegate adapter per
 * value type for the twenty keys. Reading walks the object once, keeps each recognised value in a
 * local slot, and records in a bit mask which constructor arguments were present. The Admission is
 * then built through a reflected constructor that also takes that mask, and the three timestamps
 * outside the constructor are assigned afterwards. Writing emits the same keys in the same order.
 * The reflected constructor is looked up on the first read and cached in a field shared by later
 * calls.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class AdmissionJsonAdapter(moshi: Moshi) : JsonAdapter<Admission?>() {
  /**
   * The order of names is the contract with selectName in fromJson: index 0 is id through index 19
   * updated_at, and each index picks the branch and mask bit of the same number, so inserting or
   * reordering a key means shifting every branch and mask value after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_for_phantom",
        "activity_id", "starting_at", "ending_at", "professional_id", "removed",
        "linked_admission_id", "capacity_total_cache", "valid_linked_tickets_cache",
        "at_queue_tickets_cache", "details", "branch_building_id", "user_details",
        "full_linked_admissions_ids_cache", "center_room_schema", "live_url",
        "cachedAt", "created_at", "updated_at")

  /**
   * The trailing string only names the property in Moshi error messages; one adapter instance
   * serves every property of its type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Used only for id_for_phantom, whose JSON null is rejected in fromJson instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idForPhantom")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "startingAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "removed")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "capacityTotalCache")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fullLinkedAdmissionsIdsCache")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "centerRooms")

  @Volatile
  private var constructorRef: Constructor<Admission>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Admission").append(')')
  }

  override fun fromJson(reader: JsonReader): Admission {
    var result0: String? = null
    // Starts with all 32 bits set; each optional key found clears bit n for option index n, so a
    // set bit tells the constructor the argument was absent. Reading only id and ending_at gives
    // 0x1.inv() and 0x10.inv(), that is 0xFFFFFFEE. A JSON null still clears the bit, so an
    // explicit null replaces any default.
    var mask0 = 0.inv()
    var result1: String? = null
    var result2: String? = null
    var result3: DateTime? = null
    var result4: DateTime? = null
    var result5: String? = null
    var result6: Boolean? = null
    var result7: String? = null
    var result8: Int? = null
    var result9: Int? = null
    var result10: Int? = null
    var result11: String? = null
    var result12: String? = null
    var result13: String? = null
    var result14: List<String>? = null
    var result15: Map<String, String>? = null
    var result16: String? = null
    var result17: DateTime? = null
    // Keys 17 to 19 are not constructor arguments, so these flags rather than mask bits record
    // whether each appeared.
    var doSet17 = false
    var result18: DateTime? = null
    var doSet18 = false
    var result19: DateTime? = null
    var doSet19 = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // No mask bit is cleared here because this value is mandatory; a JSON null fails at
          // once, with the JSON path in the message.
          result1 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idForPhantom",
                "id_for_phantom", reader)
        }
        2 -> {
          result2 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          result3 = this.nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          result4 = this.nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          result5 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          result6 = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          result7 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          result8 = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          result9 = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          result10 = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          result11 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          result12 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          result13 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          result14 = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          result15 = this.nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          result16 = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          // A present key overwrites the property even when its value is null, unlike an absent
          // key.
          result17 = this.nullableDateTimeAdapter.fromJson(reader)
          doSet17 = true
        }
        18 -> {
          result18 = this.nullableDateTimeAdapter.fromJson(reader)
          doSet18 = true
        }
        19 -> {
          result19 = this.nullableDateTimeAdapter.fromJson(reader)
          doSet19 = true
        }
      }
    }
    // endObject runs before construction, so a missing id_for_phantom is reported only after the
    // whole object has been consumed.
    reader.endObject()
    // The synthetic defaults constructor keeps default values for properties left unset in mask0.
    val localConstructor: Constructor<Admission> = this.constructorRef ?: Admission::class.java.
        getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
        DateTime::class.java, DateTime::class.java, String::class.java, Boolean::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        List::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // Argument order must match the parameter types of the lookup above, with mask0 in the Int
    // slot and the final null filling the marker parameter.
    val result = localConstructor.newInstance(
        result0,
        result1 ?: throw Util.missingProperty("idForPhantom", "id_for_phantom", reader),
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result10,
        result11,
        result12,
        result13,
        result14,
        result15,
        result16,
        mask0,
        null
    )
    // When the key was absent the property is assigned its own current value, so whatever the
    // constructor set survives.
    result.cachedAt = if (doSet17) {
        result17
    } else {
        result.cachedAt
    }
    result.createdAt = if (doSet18) {
        result18
    } else {
        result.createdAt
    }
    result.updatedAt = if (doSet19) {
        result19
    } else {
        result.updatedAt
    }
    return result
  }

  /**
   * Every key is written on each call in the order of options, with null properties handed to the
   * delegates as null.
   */
  override fun toJson(writer: JsonWriter, value: Admission?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value.id)
    writer.name("id_for_phantom")
    this.stringAdapter.toJson(writer, value.idForPhantom)
    writer.name("activity_id")
    this.nullableStringAdapter.toJson(writer, value.activityId)
    writer.name("starting_at")
    this.nullableDateTimeAdapter.toJson(writer, value.startingAt)
    writer.name("ending_at")
    this.nullableDateTimeAdapter.toJson(writer, value.endingAt)
    writer.name("professional_id")
    this.nullableStringAdapter.toJson(writer, value.professionalId)
    writer.name("removed")
    this.nullableBooleanAdapter.toJson(writer, value.removed)
    writer.name("linked_admission_id")
    this.nullableStringAdapter.toJson(writer, value.linkedAdmissionId)
    writer.name("capacity_total_cache")
    this.nullableIntAdapter.toJson(writer, value.capacityTotalCache)
    writer.name("valid_linked_tickets_cache")
    this.nullableIntAdapter.toJson(writer, value.validLinkedTicketsCache)
    writer.name("at_queue_tickets_cache")
    this.nullableIntAdapter.toJson(writer, value.atQueueTicketsCache)
    writer.name("details")
    this.nullableStringAdapter.toJson(writer, value.details)
    writer.name("branch_building_id")
    // The JSON key branch_building_id maps to the evteNorId property, which fromJson fills through
    // constructor position 12.
    this.nullableStringAdapter.toJson(writer, value.evteNorId)
    writer.name("user_details")
    this.nullableStringAdapter.toJson(writer, value.userDetails)
    writer.name("full_linked_admissions_ids_cache")
    this.nullableListOfStringAdapter.toJson(writer, value.fullLinkedAdmissionsIdsCache)
    writer.name("center_room_schema")
    this.nullableMapOfStringStringAdapter.toJson(writer, value.centerRooms)
    writer.name("live_url")
    this.nullableStringAdapter.toJson(writer, value.liveUrl)
    // Unlike the other keys this one is camel case, matching option index 17 in fromJson.
    writer.name("cachedAt")
    this.nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    this.nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    this.nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
