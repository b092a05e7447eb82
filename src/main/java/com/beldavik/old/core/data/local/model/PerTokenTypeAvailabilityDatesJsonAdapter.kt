/*
 * Converts PerTokenTypeAvailabilityDates to and from a JSON object with Moshi. fromJson reads the
 * three known keys and records in a bit mask which ones were present. It then builds the object
 * through Kotlin's default-arguments constructor, which is found by reflection once and cached, so
 * absent keys take the declared defaults. toJson writes the three properties under the same keys.
 */
package com.beldavik.old.core.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker

class PerTokenTypeAvailabilityDatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerTokenTypeAvailabilityDates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens_type_id",
      "tokens_type_caption", "availability_dates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tokensTypeId")

  /**
   * The adapter is built from a parameterized List type, so each element is read and written as a
   * PurchaseAvailabilityDate.
   */
  private val nullableListOfPurchaseAvailabilityDateAdapter:
      JsonAdapter<List<PurchaseAvailabilityDate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PurchaseAvailabilityDate::class.java), emptySet(), "availabilityDates")

  @Volatile
  private var constructorRef: Constructor<PerTokenTypeAvailabilityDates>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PerTokenTypeAvailabilityDates)"

  override fun fromJson(reader: JsonReader): PerTokenTypeAvailabilityDates {
    reader.beginObject()
    // A set bit means use the default, and bits 0 to 2 follow the key order in options. If only
    // tokens_type_caption is present, the mask ends as 0xFFFFFFFD, so the id and the list take
    // their defaults.
    var mask0 = -1
    var tokensTypeId: String? = null
    var tokensTypeCaption: String? = null
    var availabilityDates: List<PurchaseAvailabilityDate>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tokensTypeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          tokensTypeCaption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          availabilityDates = nullableListOfPurchaseAvailabilityDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<PerTokenTypeAvailabilityDates> =
        this.constructorRef ?:
        PerTokenTypeAvailabilityDates::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
      // Storing the constructor lets later calls skip the reflective lookup; the trailing null
      // passed below fills the DefaultConstructorMarker slot.
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        tokensTypeId,
        tokensTypeCaption,
        availabilityDates,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PerTokenTypeAvailabilityDates?) {
    // A null value throws; callers that want JSON null must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens_type_id")
    nullableStringAdapter.toJson(writer, value.tokensTypeId)
    writer.name("tokens_type_caption")
    nullableStringAdapter.toJson(writer, value.tokensTypeCaption)
    writer.name("availability_dates")
    nullableListOfPurchaseAvailabilityDateAdapter.toJson(writer, value.availabilityDates)
    writer.endObject()
  }
}
