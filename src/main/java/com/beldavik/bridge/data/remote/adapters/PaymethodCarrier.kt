package com.beldavik.bridge.data.remote.adapters

import com.stripe.android.model.PaymentMethod

import com.squareup.moshi.JsonClass

/**
 * Holds the payment method read from the "card_object" key.
 */
@JsonClass(generateAdapter = true)
class PaymethodCarrier(
        val paymentMethod: PaymentMethod?
)
