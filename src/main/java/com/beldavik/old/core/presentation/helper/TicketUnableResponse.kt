/*
 * Holds the error messages, in-app vouchers and up to two related tickets of a refusal, parsed
 * from JSON. The ticket property prefers otherTicketAtSamePeriod and falls back to ticketForSwap,
 * so it is null only when both are null.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.old.core.data.local.model.InAppVoucher
import com.beldavik.old.core.data.local.model.Ticket

@JsonClass(generateAdapter = true)
class TicketUnableResponse {
    @Json(name = "errors") var errors: List<String>? = null
    @Json(name = "in_app_vouchers") var inAppVouchers: List<InAppVoucher>? = null
    @Json(name = "other_ticket_at_same_period") var otherTicketAtSamePeriod: Ticket? = null
    @Json(name = "ticket_for_swap") var ticketForSwap: Ticket? = null

    /** The other ticket the refusal is about. */
    val ticket: Ticket? get() = otherTicketAtSamePeriod ?: ticketForSwap
}
