/*
 * Converts between JSON objects and PaymethodCarrier. The single key "card_object" holds the
 * payment method, which is read and written through an adapter taken from the Moshi instance
 * passed in. Reading keeps no other keys.
 */
package com.beldavik.bridge.data.remote.adapters

import com.stripe.android.model.PaymentMethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi Adapter for [PaymethodCarrier].
 */
class PaymethodCarrierJsonAdapter(moshi: Moshi) : JsonAdapter<PaymethodCarrier>() {
    val options: JsonReader.Options = JsonReader.Options.of("card_object")
    val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
            moshi.adapter(PaymentMethod::class.java, emptySet(), "card_object")

    override fun fromJson(reader: JsonReader): PaymethodCarrier {
        var _paymentMethod: PaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "card_object" and -1 for any other name, whose value is then
            // skipped. A missing key leaves the method null, and a repeated key keeps the last
            // value.
            when (reader.selectName(options)) {
                0 -> _paymentMethod = paymentMethodAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymethodCarrier(_paymentMethod)
    }

    override fun toJson(writer: JsonWriter, value_: PaymethodCarrier?) {
        // Only a non-null carrier is written; nullable output needs this adapter wrapped in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("card_object")
        paymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymethodCarrier)"
}
