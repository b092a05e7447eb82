/*
 * Converts TicketUnableResponse to and from a JSON object with four keys: a string list, a voucher
 * list and two tickets. Both lists use adapters that Moshi builds for parameterized List types,
 * and one Ticket adapter serves both ticket keys. fromJson fills locals, skips unknown keys and
 * assigns the properties after the object closes. toJson writes all four keys in options order.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.beldavik.old.core.data.local.model.InAppVoucher
import com.beldavik.old.core.data.local.model.Ticket

class TicketUnableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TicketUnableResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors", "in_app_vouchers", "other_ticket_at_same_period", "ticket_for_swap")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi converts each array element as a
     * String instead of an untyped value.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "errors",
    )
    private val inAppVouchersAdapter: JsonAdapter<List<InAppVoucher>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InAppVoucher::class.java),
        emptySet(),
        "inAppVouchers",
    )
    /**
     * This adapter is shared by other_ticket_at_same_period and ticket_for_swap; its
     * "otherTicketAtSamePeriod" label does not limit it to that key.
     */
    private val ticketAdapter: JsonAdapter<Ticket?> = moshi.adapter(Ticket::class.java, emptySet(), "otherTicketAtSamePeriod")

    override fun fromJson(reader: JsonReader): TicketUnableResponse {
        var errors: List<String>? = null
        var inAppVouchers: List<InAppVoucher>? = null
        var otherTicketAtSamePeriod: Ticket? = null
        var ticketForSwap: Ticket? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index order follows options: 0 is errors, 1 is in_app_vouchers, 2 is
            // other_ticket_at_same_period and 3 is ticket_for_swap. A missing key or JSON null
            // leaves the property null, and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 ->
                    errors = stringListAdapter.fromJson(reader)
                1 ->
                    inAppVouchers = inAppVouchersAdapter.fromJson(reader)
                2 ->
                    otherTicketAtSamePeriod = ticketAdapter.fromJson(reader)
                3 ->
                    ticketForSwap = ticketAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both ticket fields are kept as read. The ticket getter therefore returns
        // other_ticket_at_same_period even when the JSON also holds ticket_for_swap.
        return TicketUnableResponse().apply {
            this.errors = errors
            this.inAppVouchers = inAppVouchers
            this.otherTicketAtSamePeriod = otherTicketAtSamePeriod
            this.ticketForSwap = ticketForSwap
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketUnableResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        stringListAdapter.toJson(writer, value.errors)
        writer.name("in_app_vouchers")
        inAppVouchersAdapter.toJson(writer, value.inAppVouchers)
        writer.name("other_ticket_at_same_period")
        ticketAdapter.toJson(writer, value.otherTicketAtSamePeriod)
        writer.name("ticket_for_swap")
        ticketAdapter.toJson(writer, value.ticketForSwap)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketUnableResponse)"
}
