/*
 * Reads a Wallet from a JSON string by parsing the whole string as a payment method, and writes
 * one back through the shared JsonMoshi instance.
 */
package com.beldavik.bridge.data.remote.adapters

import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.wallets.Wallet

import data.json.JsonMoshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.json.JSONObject

/**
 * Reads the wallet from the card of a parsed payment method.
 */
class WalletJsonAdapter {
    @FromJson
    fun fromJson(json: String): Wallet? {
        val method = PaymentMethod.fromJson(JSONObject(json))
        // Yields null when no payment method is parsed, or when it has no card or its card has no
        // wallet.
        return method?.card?.wallet
    }

    @ToJson
    fun toJson(wallet: Wallet): String {
        return JsonMoshi.moshi.adapter(Wallet::class.java).toJson(wallet)
    }
}
