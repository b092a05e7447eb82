/*
 * Reads and writes Notification objects as JSON through Moshi. fromJson walks the object one key
 * at a time and matches each name against options by index. It stores each value in a local and,
 * for constructor parameters, clears one bit of a mask. It then calls the Kotlin default-arguments
 * constructor, which is looked up by reflection once and cached in constructorRef, so any absent
 * parameter takes its declared default. toJson writes every property back under the same key names
 * that fromJson reads, and both directions share the per-type adapters taken from the Moshi
 * instance passed in.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * Generated JSON adapter for [Notification].
 *
 * Constructor parameters are passed through the synthetic default-arguments
 * constructor; cachedAt, createdAt and updatedAt are set on the instance after
 * construction, only when present in the JSON.
 */
class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {

  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson depend on it: for indexes 1 to 14 the index is also the constructor parameter number
   * and the mask bit. Adding or reordering a name means changing the branches, the mask bits and
   * the constructor type list together.
   */
  private val options = JsonReader.Options.of(
    "id",
    "resourceId",
    "resourceType",
    "resource",
    "action",
    "sentAt",
    "seenAt",
    "expiresAt",
    "text",
    "sendPush",
    "centerId",
    "asleep",
    "notificationMessageId",
    "recipientId",
    "recipientType",
    "cachedAt",
    "created_at",
    "updated_at"
  )

  /**
   * Declared nullable even though id is required, because fromJson checks for null itself and
   * throws.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "resourceId")
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
    moshi.adapter(DateTime::class.java, emptySet(), "sentAt")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sendPush")
  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "notificationMessageId")

  @Volatile
  private var constructorRef: Constructor<Notification>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Notification)"

  /**
   * The reader must be positioned at a JSON object, or beginObject throws.
   */
  override fun fromJson(reader: JsonReader): Notification {
    reader.beginObject()

    // Bit n stays set while constructor parameter n is absent from the JSON,
    // so the constructor applies its default value for it.
    var mask = -1

    // Each local stays null until its key is read. For parameters 1 to 14, a null left here does
    // no harm while its mask bit is still set, because the constructor then uses the default
    // instead of the argument.
    var id: String? = null
    var resourceId: String? = null
    var resourceType: String? = null
    var resource: String? = null
    var action: String? = null
    var sentAt: DateTime? = null
    var seenAt: DateTime? = null
    var expiresAt: DateTime? = null
    var text: String? = null
    var sendPush: Boolean? = null
    var centerId: String? = null
    var asleep: Boolean? = null
    var notificationMessageId: Int? = null
    var recipientId: Int? = null
    var recipientType: String? = null

    // These three are settable properties, not constructor parameters. The Set flags tell an
    // absent key apart from a key that is present with null, since both leave the value null.
    var cachedAt: DateTime? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null
    var cachedAtSet = false
    var createdAtSet = false
    var updatedAtSet = false

    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the local, and the mask bit, already
      // cleared, stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A present but null id fails here at once, while an absent id is caught later at the
          // constructor call.
          if (id == null) throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          resourceId = nullableStringAdapter.fromJson(reader)
          // Example: {"id":"a","text":"hi"} clears only bit 8, so mask ends as -1 with bit 8
          // cleared, which is 0xFFFFFEFF, and every parameter except text gets its default. Bit 0
          // is never cleared because id has no default and is always passed. A key that is present
          // with an explicit null still clears its bit, so the null replaces the default.
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          resourceType = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          resource = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          sentAt = nullableDateTimeAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          seenAt = nullableDateTimeAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          expiresAt = nullableDateTimeAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          sendPush = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          centerId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          asleep = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          notificationMessageId = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 12).inv()
        }
        13 -> {
          recipientId = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 13).inv()
        }
        14 -> {
          recipientType = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 14).inv()
        }
        // This branch and the next two leave the mask alone, because these values are not
        // constructor parameters.
        15 -> {
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          cachedAtSet = true
        }
        16 -> {
          createdAt = nullableDateTimeAdapter.fromJson(reader)
          createdAtSet = true
        }
        17 -> {
          updatedAt = nullableDateTimeAdapter.fromJson(reader)
          updatedAtSet = true
        }
        -1 -> {
          // A name not in options makes selectName return -1, so both the name and its value are
          // skipped and the extra key is ignored instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    val constructor = this.constructorRef ?: run {
      // The types must match the synthetic constructor exactly: the 15 declared parameters, then
      // the int mask, then the marker. Otherwise getDeclaredConstructor throws
      // NoSuchMethodException.
      Notification::class.java.getDeclaredConstructor(
        String::class.java,            // id
        String::class.java,            // resourceId
        String::class.java,            // resourceType
        String::class.java,            // resource
        String::class.java,            // action
        DateTime::class.java,          // sentAt
        DateTime::class.java,          // seenAt
        DateTime::class.java,          // expiresAt
        String::class.java,            // text
        Boolean::class.javaObjectType, // sendPush
        String::class.java,            // centerId
        Boolean::class.javaObjectType, // asleep
        Int::class.javaObjectType,     // notificationMessageId
        Int::class.javaObjectType,     // recipientId
        String::class.java,            // recipientType
        Int::class.javaPrimitiveType,  // mask
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    }

    // The argument order must match the type list above, and the final null fills the marker slot.
    val instance = constructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      resourceId,            // resourceId
      resourceType,          // resourceType
      resource,              // resource
      action,                // action
      sentAt,                // sentAt
      seenAt,                // seenAt
      expiresAt,             // expiresAt
      text,                  // text
      sendPush,              // sendPush
      centerId,              // centerId
      asleep,                // asleep
      notificationMessageId, // notificationMessageId
      recipientId,           // recipientId
      recipientType,         // recipientType
      mask,
      null
    )

    // Set declared fields on the instance
    instance.cachedAt = if (cachedAtSet) cachedAt else instance.cachedAt
    // When the key was absent, the property is assigned its own current value, so the value the
    // constructor set stays. When the key was present, even with null, the JSON value wins.
    instance.createdAt = if (createdAtSet) createdAt else instance.createdAt
    instance.updatedAt = if (updatedAtSet) updatedAt else instance.updatedAt

    return instance
  }

  /**
   * Writes all 18 keys in the order of options on every call. Whether null values appear in the
   * output depends on the writer's serializeNulls setting. created_at and updated_at use the same
   * snake_case names as options, so the output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: Notification?) {
    if (value == null) {
      throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("resourceId")
    nullableStringAdapter.toJson(writer, value.resourceId)
    writer.name("resourceType")
    nullableStringAdapter.toJson(writer, value.resourceType)
    writer.name("resource")
    nullableStringAdapter.toJson(writer, value.resource)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("sentAt")
    nullableDateTimeAdapter.toJson(writer, value.sentAt)
    writer.name("seenAt")
    nullableDateTimeAdapter.toJson(writer, value.seenAt)
    writer.name("expiresAt")
    nullableDateTimeAdapter.toJson(writer, value.expiresAt)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("sendPush")
    nullableBooleanAdapter.toJson(writer, value.sendPush)
    writer.name("centerId")
    nullableStringAdapter.toJson(writer, value.centerId)
    writer.name("asleep")
    nullableBooleanAdapter.toJson(writer, value.asleep)
    writer.name("notificationMessageId")
    nullableIntAdapter.toJson(writer, value.notificationMessageId)
    writer.name("recipientId")
    nullableIntAdapter.toJson(writer, value.recipientId)
    writer.name("recipientType")
    nullableStringAdapter.toJson(writer, value.recipientType)
    writer.name("cachedAt")
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
