/*
 * Lets Moshi store Stripe PaymentMethod values as JSON strings. Reading hands the string to the
 * Stripe SDK's PaymentMethod.fromJson. Writing copies selected fields into the nested
 * PaymentMethodJson and CardJson classes, serializes them with the Moshi instance from JsonUtils,
 * and post-processes the text. A written value keeps only id, type, and the card's brand, country,
 * expiry month and year, funding and last4.
 */
package com.beldavik.old.core.data.remote.typeconverter

import com.stripe.android.model.PaymentMethod

import app.common.JsonUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson

import org.json.JSONObject

class PaymentMethodCardJsonAdapter {


    @FromJson
    fun fromJson(paymentMethodJson: String): PaymentMethod? {
        // The JSONObject constructor throws on text that is not a JSON object; any null result
        // comes from the Stripe parser.
        return PaymentMethod.fromJson(JSONObject(paymentMethodJson))
    }

    @ToJson
    fun toJson(paymentMethod: PaymentMethod?): String {
        // When paymentMethod is null, every field becomes null, but a CardJson is still built and
        // object is still written as "payment_method".
        val paymentMethodObject = paymentMethod.run {
            PaymentMethodJson(
                id = this?.id,
                paymentMethodObject = "payment_method",
                type = this?.type?.name,
                card = CardJson(
                    brand = this?.card?.brand?.name,
                    country = this?.card?.country,
                    expiryMonth = this?.card?.expiryMonth,
                    expiryYear = this?.card?.expiryYear,
                    funding = this?.card?.funding,
                    last4 = this?.card?.last4,
                )
            )
        }
        // Unescape quoted nested objects so they are embedded as plain JSON
        return JsonUtils.moshi
            .adapter<PaymentMethodJson>(PaymentMethodJson::class.java)
            .toJson(paymentMethodObject)
            .replace("\\\"", "\"")
            .replace("\"{", "{")
            .replace("}\"", "}")

    }

    class PaymentMethodJson(
        @Json(name = "id") var id: String?,
        @Json(name = "object") var paymentMethodObject: String?,
        @Json(name = "type") var type: String?,
        @Json(name = "card") var card: CardJson?,
    )

    /**
     * brand holds the enum name of the Stripe card brand, as filled in by toJson; the expiry
     * fields stay numeric.
     */
    class CardJson(

        @Json(name = "brand") val brand: String?,
        @Json(name = "country") val country: String?,
        @Json(name = "expiryMonth") val expiryMonth: Int?,
        @Json(name = "expiryYear") val expiryYear: Int?,
        @Json(name = "funding") val funding: String?,
        @Json(name = "last4") val last4: String?,

        )

}
