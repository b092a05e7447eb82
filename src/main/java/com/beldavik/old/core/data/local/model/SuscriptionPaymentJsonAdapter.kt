/*
 * Converts SuscriptionPayment to and from a JSON object with Moshi, using the model's annotated
 * key names plus cachedAt, created_at and updated_at for the base timestamps. fromJson reads each
 * known key into a local and records in a bit mask which defaultable constructor parameters
 * appeared. It then builds the object through Kotlin's defaults-applying constructor, found once
 * by reflection and cached, and afterwards assigns the three timestamps, which are not constructor
 * parameters. toJson writes every field in declaration order. The options list, the when branches,
 * the constructor parameter types and the mask bits must all stay aligned with the data class's
 * parameter order.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class SuscriptionPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuscriptionPayment>() {
  /**
   * selectName returns a key's index in this list, so each position here fixes the when branch
   * that handles that key in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "suscription_id",
      "price", "currency_symbol", "currency_code", "paid", "vat", "paid_at", "refunded_at",
      "caption", "resource_id", "resource_type", "stripe_id", "stripe_secret", "status_message",
      "cachedAt", "created_at", "updated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "suscriptionId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "paid")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "paidAt")

  /**
   * Looked up on the first fromJson call and reused after that; volatile so that a reference
   * cached on one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SuscriptionPayment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SuscriptionPayment)"

  override fun fromJson(reader: JsonReader): SuscriptionPayment {
    var id: String? = null
    var suscriptionId: String? = null
    var price: String? = null
    var currencySymbol: String? = null
    var currencyCode: String? = null
    var paid: Boolean? = null
    var vat: String? = null
    var paidAt: DateTime? = null
    var refundedAt: DateTime? = null
    var caption: String? = null
    var resourceId: String? = null
    var resourceType: String? = null
    var stripeId: String? = null
    var stripeSecret: String? = null
    var statusMessage: String? = null
    reader.beginObject()
    // Cleared bits mark constructor parameters that were present in the JSON
    var mask0 = -1
    // The _set flags tell an absent key from an explicit null. An absent key keeps whatever the
    // constructed object already holds, while a JSON null overwrites it.
    var cachedAt_set = false
    var cachedAt: DateTime? = null
    var createdAt_set = false
    var createdAt: DateTime? = null
    var updatedAt_set = false
    var updatedAt: DateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra server fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null id throws here, and an absent id throws missingProperty when the object is
        // built. If a key repeats, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          suscriptionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currencySymbol = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          paid = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          vat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          paidAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          refundedAt = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          resourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          resourceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          stripeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          stripeSecret = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          statusMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          cachedAt = nullableDateTimeAdapter.fromJson(reader)
          cachedAt_set = true
        }
        16 -> {
          createdAt = nullableDateTimeAdapter.fromJson(reader)
          createdAt_set = true
        }
        17 -> {
          updatedAt = nullableDateTimeAdapter.fromJson(reader)
          updatedAt_set = true
        }
      }
    }
    reader.endObject()
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The parameter types mirror the primary constructor in order, followed by the Int mask and
      // Util.DEFAULT_CONSTRUCTOR_MARKER. That signature selects the constructor that fills in
      // defaults for parameters whose mask bit is still set.
      constructorRef = SuscriptionPayment::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          DateTime::class.java,
          DateTime::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    }
    // The trailing null fills the marker slot, and mask0 tells the constructor which of the
    // preceding arguments to replace with their declared defaults.
    return constructorRef.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        suscriptionId,
        price,
        currencySymbol,
        currencyCode,
        paid,
        vat,
        paidAt,
        refundedAt,
        caption,
        resourceId,
        resourceType,
        stripeId,
        stripeSecret,
        statusMessage,
        mask0,
        null
    ).apply {
      this.cachedAt = if (cachedAt_set) cachedAt else this.cachedAt
      this.createdAt = if (createdAt_set) createdAt else this.createdAt
      this.updatedAt = if (updatedAt_set) updatedAt else this.updatedAt
    }
  }

  override fun toJson(writer: JsonWriter, value: SuscriptionPayment?) {
    // A null payment is rejected; callers that need null in the output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("suscription_id")
    nullableStringAdapter.toJson(writer, value.suscriptionId)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("currency_symbol")
    nullableStringAdapter.toJson(writer, value.currencySymbol)
    writer.name("currency_code")
    nullableStringAdapter.toJson(writer, value.currencyCode)
    writer.name("paid")
    nullableBooleanAdapter.toJson(writer, value.paid)
    writer.name("vat")
    nullableStringAdapter.toJson(writer, value.vat)
    writer.name("paid_at")
    nullableDateTimeAdapter.toJson(writer, value.paidAt)
    writer.name("refunded_at")
    nullableDateTimeAdapter.toJson(writer, value.refundedAt)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("resource_id")
    nullableStringAdapter.toJson(writer, value.resourceId)
    writer.name("resource_type")
    nullableStringAdapter.toJson(writer, value.resourceType)
    writer.name("stripe_id")
    nullableStringAdapter.toJson(writer, value.stripeId)
    writer.name("stripe_secret")
    nullableStringAdapter.toJson(writer, value.stripeSecret)
    writer.name("status_message")
    nullableStringAdapter.toJson(writer, value.statusMessage)
    // cachedAt is written under its camelCase name, which matches the key fromJson reads, so the
    // value survives a round trip.
    writer.name("cachedAt")
    nullableDateTimeAdapter.toJson(writer, value.cachedAt)
    writer.name("created_at")
    nullableDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
