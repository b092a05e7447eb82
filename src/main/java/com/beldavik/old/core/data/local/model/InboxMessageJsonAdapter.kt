/*
 * Converts InboxMessage objects to and from JSON objects with snake_case keys, using Moshi.
 * fromJson reads the object once and matches each key against options by index. It keeps each
 * value in a local variable, then builds the message in one reflective call to a constructor that
 * fills in defaults for parameters whose mask bit is still set. The three timestamps under
 * "cachedAt", "created_at" and "updated_at" are not constructor parameters; they are assigned
 * afterwards only when their keys appeared. toJson writes all seventeen keys in the same order as
 * options, through the same per-type adapters.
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

class InboxMessageJsonAdapter(moshi: Moshi): JsonAdapter<InboxMessage>() {

  /**
   * JSON names of the properties, in the order used by fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "from_resource_id",
      "from_resource_type",
      "to_resource_id",
      "to_resource_type",
      "center_id",
      "until_date",
      "title",
      "message",
      "removed",
      "read_at",
      "is_favorite",
      "modifier",
      "uploaded_files",
      "cachedAt",
      "created_at",
      "updated_at")

  /**
   * Only id uses the non-null String adapter, so a JSON null for id makes fromJson throw instead
   * of storing null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * One adapter per value type is shared by every property of that type; the nullable String
   * adapter serves eight keys, from_resource_id through message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fromResourceId")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "removed")
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "readAt")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "modifier")
  private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Attachment::class.java), emptySet(), "attachments")

  @Volatile
  private var constructorRef: Constructor<InboxMessage>? = null


  override fun toString(): String = "GeneratedJsonAdapter(InboxMessage)"

  override fun fromJson(reader: JsonReader): InboxMessage {
    // These flags tell an absent key from an explicit null for the three timestamps, so a missing
    // key keeps the value the constructed object already holds.
    var isPresentCachedAt = false;
    var isPresentCreatedAt = false;
    var isPresentUpdatedAt = false;

    reader.beginObject()

    var id: String? = null
    var fromResourceId: String? = null
    var fromResourceType: String? = null
    var toResourceId: String? = null
    var toResourceType: String? = null
    var centerId: String? = null
    var untilDate: String? = null
    var title: String? = null
    var message: String? = null
    var removed: Boolean? = null
    var readAt: DateTime? = null
    var isFavorite: Boolean? = null
    var modifier: Int? = null
    var uploadedFiles: List<Attachment>? = null
    var cachedAt: DateTime? = null
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null

    // Each cleared bit marks a constructor parameter that was read from the JSON
    var mask: Int = -1

    // Keys may come in any order; if a key repeats, the later value overwrites the earlier one and
    // its mask bit stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, and an absent id throws when the object is built, so every
          // returned message has an id.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          fromResourceId = nullableStringAdapter.fromJson(reader)
          // Key index n clears bit n, so 0xFFFFFFFD is all ones except bit 1. With only id and
          // title present, mask ends as -1 and 0xFFFFFF7F, so only bit 7 is cleared and every
          // other optional parameter takes its default.
          mask =  mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          fromResourceType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          toResourceId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          toResourceType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          centerId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
        6 -> {
          untilDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFBF.toInt()
        }
        7 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFF7F.toInt()
        }
        8 -> {
          message = nullableStringAdapter.fromJson(reader)

          mask = mask and 0xFFFFFEFF.toInt()
        }
        9 -> {
          removed = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xFFFFFDFF.toInt()
        }
        10 -> {
          readAt = nullableDateTimeAdapter.fromJson(reader)
          mask = mask and 0xFFFFFBFF.toInt()
        }
        11 -> {
          isFavorite = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xFFFFF7FF.toInt()
        }
        12 -> {
          modifier = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xFFFFEFFF.toInt()
        }
        13 -> {
          uploadedFiles = nullableListOfAttachmentAdapter.fromJson(reader)
          mask = mask and 0xFFFFDFFF.toInt()
        }
        14 -> {
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          // No mask bit is used for this key; the flag drives the assignment after construction
          // instead.
          isPresentCachedAt = true;
        }
        15 -> {
          createdAt = nullableDateTimeAdapter.fromJson(reader)
          isPresentCreatedAt = true;
        }
        16 -> {
          updatedAt = nullableDateTimeAdapter.fromJson(reader)
          isPresentUpdatedAt = true;
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects or arrays, are consumed whole
          // so that extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The signature lists the fourteen property types, then the primitive int mask and the marker
    // type that pick out the defaults-filling constructor. Its order must match the arguments
    // passed to newInstance below.
    val localConstructor: Constructor<InboxMessage> = this.constructorRef ?:
        InboxMessage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java,
            String::class.java, 
            String::class.java, 
            Boolean::class.javaObjectType,
            DateTime::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

      // Passes mask so that parameters whose bit is still set get their declared defaults, and
      // passes null for the marker slot.
      return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            fromResourceId,
            fromResourceType,
            toResourceId,
            toResourceType,
            centerId,
            untilDate,
            title,
            message,
            removed,
            readAt,
            isFavorite,
            modifier,
            uploadedFiles,
            mask,
            null
        ).apply {
          // A present key overwrites the constructed value even when it is null, while an absent
          // key leaves that value as it is.
          this.cachedAt = if (isPresentCachedAt) cachedAt else this.cachedAt
          this.createdAt = if (isPresentCreatedAt) createdAt else this.createdAt
          this.updatedAt = if (isPresentUpdatedAt) updatedAt else this.updatedAt
        }
  }

  /**
   * Only a non-null message is accepted. Nullable values are handed to the adapters as null, and
   * whether those entries appear in the output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: InboxMessage?) {

    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("id");
    stringAdapter.toJson(writer, value.id);

    writer.name("from_resource_id");
    nullableStringAdapter.toJson(writer, value.fromResourceId)

    writer.name("from_resource_type");
    nullableStringAdapter.toJson(writer, value.fromResourceType)

    writer.name("to_resource_id");
    nullableStringAdapter.toJson(writer, value.toResourceId)


    writer.name("to_resource_type");
    nullableStringAdapter.toJson(writer, value.toResourceType)

    writer.name("center_id");
    nullableStringAdapter.toJson(writer, value.centerId)

    writer.name("until_date");
    nullableStringAdapter.toJson(writer, value.untilDate)

    writer.name("title");
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("message");
    nullableStringAdapter.toJson(writer, value.message)

    writer.name("removed");
    nullableBooleanAdapter.toJson(writer, value.removed)

    writer.name("read_at");
    nullableDateTimeAdapter.toJson(writer, value.readAt)

    writer.name("is_favorite");
    // is_favorite is written from pinUp, and uploaded_files below from attachments, while fromJson
    // feeds these keys into constructor parameters; a change to either side must keep both
    // directions in step.
    nullableBooleanAdapter.toJson(writer, value.pinUp)

    writer.name("modifier");
    nullableIntAdapter.toJson(writer, value.modifier)

    writer.name("uploaded_files");
    nullableListOfAttachmentAdapter.toJson(writer, value.attachments)

    // This key stays camelCase, matching the options entry that fromJson reads.
    writer.name("cachedAt");
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)

    writer.name("created_at");
    nullableDateTimeAdapter.toJson(writer, value.createdAt)

    writer.name("updated_at");
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
