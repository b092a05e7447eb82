/*
 * Holds one availability window of a purchase, a date range plus four token counts, in a form
 * Moshi can read and write and a RecyclerView list can diff. getDisponibility builds a display
 * label for the range once and caches it. isEmpty reports whether any tokens are counted.
 * COMPARATOR matches rows by their dates.
 */
package com.beldavik.old.core.data.local.model

import androidx.recyclerview.widget.DiffUtil
import app.startup.App
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import java.io.Serializable
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class PurchaseAvailabilityDate(
    @Json(name = "from_date")
    var fromDate: LocalDate? = null,
    @Json(name = "to_date")
    var toDate: LocalDate? = null,
    @Json(name = "available_tokens_count")
    var availableTokensCount: Int? = null,
    @Json(name = "used_tokens_count")
    var usedTokensCount: Int? = null,
    @Json(name = "redeemed_tokens_count")
    var redeemedTokensCount: Int? = null,
    @Json(name = "expired_tokens_count")
    var expiredTokensCount: Int? = null

) : Serializable {
    /**
     * Cache for getDisponibility. It is declared in the body, so the data class equals used by
     * COMPARATOR ignores it.
     */
    internal var availableDateRange: String? = null

    fun getDisponibility(extraDays: Int?): String {
        if (availableDateRange == null) {
            val formatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault())
            availableDateRange = App.context.getString(
                R.string.separator_hyphen_spaces,
                formatter.print(fromDate), formatter.print(toDate)
            )

            // Only a positive count is appended: 3 gives " (+3)", while null or 0 adds nothing.
            // Because the label is cached, extraDays only affects the first call.
            extraDays?.takeIf { it > 0 }?.let { availableDateRange += " (+${it})" }
        }
        return availableDateRange!!
    }

    /**
     * Null counts are treated as zero, so an item whose four counts are all null or zero is empty.
     */
    fun isEmpty() = ((availableTokensCount ?: 0)
            + (usedTokensCount ?: 0)
            + (redeemedTokensCount ?: 0)
            + (expiredTokensCount ?: 0)) == 0

    companion object {
        val COMPARATOR: DiffUtil.ItemCallback<PurchaseAvailabilityDate> =
            object : DiffUtil.ItemCallback<PurchaseAvailabilityDate>() {
                override fun areItemsTheSame(
                    oldItem: PurchaseAvailabilityDate,
                    newItem: PurchaseAvailabilityDate
                ): Boolean {
                    // Rows are the same item when both dates match, even if their counts differ.
                    return oldItem.fromDate == newItem.fromDate && oldItem.toDate == newItem.toDate
                }

                override fun areContentsTheSame(
                    oldItem: PurchaseAvailabilityDate,
                    newItem: PurchaseAvailabilityDate
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
