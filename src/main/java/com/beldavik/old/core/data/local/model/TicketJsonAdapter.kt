/*
 * Converts Ticket objects to and from JSON objects with Moshi, mapping the snake_case keys to
 * Ticket properties. fromJson reads each known key into a local variable and keeps a bitmask of
 * which constructor arguments were present. It then calls Ticket's default-argument constructor
 * through reflection, so absent keys fall back to the constructor's defaults. Three timestamps
 * that are not constructor arguments are assigned afterwards, and only when their key appeared.
 * toJson writes every key in a fixed order, and the reflective constructor is looked up once and
 * cached in a field shared by all calls.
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
 * The Moshi instance is only used to build the delegate adapters below and is not kept.
 */
class TicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ticket>() {
    /**
     * Holds the constructor after the first fromJson call so later reads skip the lookup. It is
     * volatile so a value stored by one thread is seen by others, and a race only repeats the
     * lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Ticket>? = null
    /**
     * The index of each name here is the number selectName returns, so this order must match the
     * when branches in fromJson, and inserting a name shifts every later branch.
     * "branch_building_id" feeds evteNorId, and "cachedAt" is the one camel-case key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("id", "admission_id",
      "at_queue", "canceled", "suscription_id", "paid", "confirmed",
      "user_details", "center_id", "activity_id", "starting_at", "ending_at",
      "cancel_max_time", "branch_building_id", "live_url",
      "timp_streaming_ready", "cachedAt", "created_at", "updated_at"))
    /**
     * Non-null adapter used only for id, so a JSON null for id is rejected instead of stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "admissionId")
    /**
     * Uses the boxed Boolean type so that null can be read and passed to the constructor's
     * nullable Boolean parameters.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "atQueue")
    /**
     * One shared adapter reads and writes all six DateTime properties.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        emptySet(), "startingAt")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Ticket"})"
    }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Ticket {
        var id: String? = null
        var admissionId: String? = null
        var atQueue: Boolean? = null
        var canceled: Boolean? = null
        var suscriptionId: String? = null
        var paid: Boolean? = null
        var confirmed: Boolean? = null
        var userDetails: String? = null
        var centerId: String? = null
        var activityId: String? = null
        var startingAt: org.joda.time.DateTime? = null
        var endingAt: org.joda.time.DateTime? = null
        var cancelMaxTime: org.joda.time.DateTime? = null
        var evteNorId: String? = null
        var liveUrl: String? = null
        var timpStreamingReady: Boolean? = null
        var cachedAtField: org.joda.time.DateTime? = null
        // The *Set flags record whether the key appeared at all, which tells a JSON null apart
        // from a missing key for the three properties assigned after construction.
        var cachedAtSet: Boolean = false
        var createdAtField: org.joda.time.DateTime? = null
        var createdAtSet: Boolean = false
        var updatedAtField: org.joda.time.DateTime? = null
        var updatedAtSet: Boolean = false
        // A set bit i means constructor parameter i takes its default, and -1 starts with every
        // bit set. For example, a body with only id and admission_id clears just bit 1 through
        // 0xfffffffd, so every parameter except admissionId uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 for a key not listed there.
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skipping both the name and its whole value, including any nested object or array,
              // keeps the reader on the next key.
              reader.skipValue()
            }
            0 -> {
              // Unlike the other keys, id leaves mask0 alone, and its presence is checked after
              // the loop instead.
              id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
            1 -> {
              admissionId = nullableStringAdapter.fromJson(reader)
              // Each optional key clears its own bit even when the value read is null, so an
              // explicit null overrides the default.
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              atQueue = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
              canceled = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
              suscriptionId = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
              paid = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
              confirmed = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
              userDetails = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
              centerId = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
              activityId = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
              startingAt = nullableDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
              endingAt = nullableDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffff7ff.toInt()
            }
            12 -> {
              cancelMaxTime = nullableDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
              evteNorId = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
              liveUrl = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffbfff.toInt()
            }
            15 -> {
              timpStreamingReady = nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xffff7fff.toInt()
            }
            16 -> {
              cachedAtField = nullableDateTimeAdapter.fromJson(reader)
              // This is not a constructor argument, so a flag marks it for assignment after
              // construction instead of a mask bit.
              cachedAtSet = true
            }
            17 -> {
              createdAtField = nullableDateTimeAdapter.fromJson(reader)
              createdAtSet = true
            }
            18 -> {
              updatedAtField = nullableDateTimeAdapter.fromJson(reader)
              updatedAtSet = true
            }
            else -> {
            }
          }
        }
        reader.endObject()
        // The parameter types must follow Ticket's constructor parameters in order, then the Int
        // mask and the marker type. A mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Ticket> = this.constructorRef ?:
            Ticket::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            org.joda.time.DateTime::class.java, org.joda.time.DateTime::class.java,
            org.joda.time.DateTime::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // This check runs only after the whole object has been consumed.
        val localId: String = id ?: throw Util.missingProperty("id", "id", reader)
        // The marker argument is null because only its type is needed to pick the constructor.
        return localConstructor.newInstance(
            /* id = */localId,
            /* admissionId = */admissionId,
            /* atQueue = */atQueue,
            /* canceled = */canceled,
            /* suscriptionId = */suscriptionId,
            /* paid = */paid,
            /* confirmed = */confirmed,
            /* userDetails = */userDetails,
            /* centerId = */centerId,
            /* activityId = */activityId,
            /* startingAt = */startingAt,
            /* endingAt = */endingAt,
            /* cancelMaxTime = */cancelMaxTime,
            /* evteNorId = */evteNorId,
            /* liveUrl = */liveUrl,
            /* timpStreamingReady = */timpStreamingReady,
            /* mask0 = */mask0,
            /* DefaultConstructorMarker = */null
        ).apply {
          // A missing key leaves the value the constructor assigned, while a present key replaces
          // it, even when it holds null.
          this.cachedAt = if (cachedAtSet) cachedAtField else this.cachedAt
          this.createdAt = if (createdAtSet) createdAtField else this.createdAt
          this.updatedAt = if (updatedAtSet) updatedAtField else this.updatedAt
        }
      }

      /**
       * Writes every property under the same keys fromJson reads, including cachedAt. Whether null
       * values appear in the output depends on the writer's serializeNulls setting.
       */
      override fun toJson(writer: JsonWriter, value: Ticket?) {
        if (value == null) {
          // Nullable tickets must go through the nullSafe wrapper that the message names.
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("admission_id")
        nullableStringAdapter.toJson(writer, value.admissionId)
        writer.name("at_queue")
        nullableBooleanAdapter.toJson(writer, value.atQueue)
        writer.name("canceled")
        nullableBooleanAdapter.toJson(writer, value.canceled)
        writer.name("suscription_id")
        nullableStringAdapter.toJson(writer, value.suscriptionId)
        writer.name("paid")
        nullableBooleanAdapter.toJson(writer, value.paid)
        writer.name("confirmed")
        nullableBooleanAdapter.toJson(writer, value.confirmed)
        writer.name("user_details")
        nullableStringAdapter.toJson(writer, value.userDetails)
        writer.name("center_id")
        nullableStringAdapter.toJson(writer, value.centerId)
        writer.name("activity_id")
        nullableStringAdapter.toJson(writer, value.activityId)
        writer.name("starting_at")
        nullableDateTimeAdapter.toJson(writer, value.startingAt)
        writer.name("ending_at")
        nullableDateTimeAdapter.toJson(writer, value.endingAt)
        writer.name("cancel_max_time")
        nullableDateTimeAdapter.toJson(writer, value.cancelMaxTime)
        writer.name("branch_building_id")
        nullableStringAdapter.toJson(writer, value.evteNorId)
        writer.name("live_url")
        nullableStringAdapter.toJson(writer, value.liveUrl)
        writer.name("timp_streaming_ready")
        nullableBooleanAdapter.toJson(writer, value.timpStreamingReady)
        writer.name("cachedAt")
        nullableDateTimeAdapter.toJson(writer, value.cachedAt)
        writer.name("created_at")
        nullableDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateTimeAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
      }

}
