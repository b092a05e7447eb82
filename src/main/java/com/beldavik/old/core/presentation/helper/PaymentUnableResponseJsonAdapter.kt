/*
 * Converts PaymentUnableResponse to and from a JSON object with a single "suscription_payment"
 * key. The nested value is handed to the SuscriptionPayment adapter that Moshi supplies.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.beldavik.old.core.data.local.model.SuscriptionPayment

class PaymentUnableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentUnableResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("suscription_payment")
    private val suscriptionPaymentAdapter: JsonAdapter<SuscriptionPayment?> = moshi.adapter(SuscriptionPayment::class.java, emptySet(), "suscriptionPayment")

    override fun fromJson(reader: JsonReader): PaymentUnableResponse {
        var suscriptionPayment: SuscriptionPayment? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a missing key leaves suscriptionPayment null; if the key repeats,
                // the last value wins.
                0 ->
                    suscriptionPayment = suscriptionPaymentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is created only after the whole JSON object is consumed, through the
        // no-argument constructor followed by the property setter.
        val paymentUnableResponse = PaymentUnableResponse()
        paymentUnableResponse.suscriptionPayment = suscriptionPayment

        return paymentUnableResponse
    }

    /**
     * A null value throws here; only a nullSafe wrapper of this adapter can write one.
     */
    override fun toJson(writer: JsonWriter, value: PaymentUnableResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suscription_payment")
        suscriptionPaymentAdapter.toJson(writer, value.suscriptionPayment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentUnableResponse)"
}
