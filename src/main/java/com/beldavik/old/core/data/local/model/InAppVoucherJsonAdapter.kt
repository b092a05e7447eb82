/*
 * Reads and writes InAppVoucher as JSON with the seven keys its @Json annotations name. It uses a
 * non-null string adapter for id, a nullable one for the other strings, and a nested adapter for
 * simulated_valid_period. Reading tracks which optional keys are present in a bit mask and hands
 * it to InAppVoucher's reflective default-argument constructor, so absent keys take the class
 * defaults. The id key is required: a JSON null for it, or its absence, throws a JsonDataException
 * naming the field and the reader path.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InAppVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<InAppVoucher>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tokens_type_id", "caption_for_customers", "prepay_price",
      "currency_code", "currency_symbol", "simulated_valid_period")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tokensTypeId")

  private val nullableSimulatedValidPeriodAdapter: JsonAdapter<SimulatedValidPeriod?> =
      moshi.adapter(SimulatedValidPeriod::class.java, emptySet(), "simulatedValidPeriod")

  @Volatile
  private var constructorRef: Constructor<InAppVoucher>? = null

  override fun fromJson(reader: JsonReader): InAppVoucher {
    reader.beginObject()

    var id: String? = null
    var tokensTypeId: String? = null
    var captionForCustomers: String? = null
    var prepayPrice: String? = null
    var currencyCode: String? = null
    var currencySymbol: String? = null
    var simulatedValidPeriod: SimulatedValidPeriod? = null
    // Bit n matches option n. Bit 0 for id is never cleared because id has no default, while each
    // optional key clears its own bit. For JSON with only id and prepay_price, the mask ends as
    // 0xfffffff7, so every other optional parameter takes its default, which is null in each case.
    var mask: Int = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Rejects an explicit null for id at once, with the reader's path, rather than waiting
          // for the missing-property check below.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          tokensTypeId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          captionForCustomers = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          prepayPrice = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          currencySymbol = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          simulatedValidPeriod = nullableSimulatedValidPeriodAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // The reflective constructor takes the seven fields, the mask and a trailing marker parameter
    // passed as null. It is cached after the first lookup.
    var localConstructor: Constructor<InAppVoucher>? = constructorRef
    if (localConstructor == null) {
      localConstructor = InAppVoucher::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, SimulatedValidPeriod::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // At this point id is null only if the key never appeared, so this reports a missing property.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        tokensTypeId, captionForCustomers, prepayPrice,
        currencyCode, currencySymbol, simulatedValidPeriod, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: InAppVoucher?) {
    // Writing requires a non-null value; wrapping the adapter with nullSafe() handles null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("tokens_type_id")
    nullableStringAdapter.toJson(writer, value.tokensTypeId)
    writer.name("caption_for_customers")
    nullableStringAdapter.toJson(writer, value.captionForCustomers)
    writer.name("prepay_price")
    nullableStringAdapter.toJson(writer, value.prepayPrice)
    writer.name("currency_code")
    nullableStringAdapter.toJson(writer, value.currencyCode)
    writer.name("currency_symbol")
    nullableStringAdapter.toJson(writer, value.currencySymbol)
    writer.name("simulated_valid_period")
    nullableSimulatedValidPeriodAdapter.toJson(writer, value.simulatedValidPeriod)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InAppVoucher").append(')') }
}
