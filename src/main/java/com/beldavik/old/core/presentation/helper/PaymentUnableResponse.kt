/*
 * Holds the optional subscription payment parsed from a "suscription_payment" key, read and
 * written by PaymentUnableResponseJsonAdapter.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.data.local.model.SuscriptionPayment

@JsonClass(generateAdapter = true)
class PaymentUnableResponse {
    @Json(name = "suscription_payment") var suscriptionPayment: SuscriptionPayment? = null
}
