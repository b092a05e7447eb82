/*
 * Purchase holds one purchase record as Moshi reads it from JSON, with every field except id
 * allowed to be missing. It also turns the raw fields into display text: the valid-from date, the
 * final price and the discounted autopurchase price, each formatted for the device's default
 * locale. The companion comparator lets a RecyclerView list adapter tell whether two purchases are
 * the same item and whether that item changed. The itemId and maxCacheMins overrides give
 * BaseEntity the key and the lifetime it uses for this entity.
 */
package com.beldavik.old.core.data.local.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Moshi generates the adapter for this class, and each nullable property defaults to null, so a
 * key that is absent from the JSON leaves that field null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class Purchase(
    @Json(name = "id") var id: String,
    @Json(name = "payment_method") var paymentMethod: String? = null,
    @Json(name = "final_price") var finalPrice: String? = null,
    @Json(name = "tokens_type_caption") var tokensTypeCaption: String? = null,
    @Json(name = "tokens_type_id") var tokensTypeId: String? = null,
    @Json(name = "valid_from") var validFrom: LocalDate? = null,
    @Json(name = "end_of_term_at") var endOfTermAt: String? = null,
    @Json(name = "quantity") var quantity: Int? = null,
    @Json(name = "paid_at") var paidAt: DateTime? = null,
    @Json(name = "custom_caption") var customCaption: String? = null,
    @Json(name = "voucher_used_rate") var voucherUsedRate: Int? = null,
    @Json(name = "tokens_count") var tokensCount: Int? = null,
    @Json(name = "extra_days") var extraDays: Int? = null,
    @Json(name = "caption_cache") var captionCache: String? = null,
    @Json(name = "currency_symbol") var currencySymbol: String? = null,
    @Json(name = "currency_code") var currencyCode: String? = null,
    @Json(name = "price_for_autopurchase") var priceForAutopurchase: Float? = null,
    @Json(name = "discount_for_autopurchase") var discountForAutopurchase: Float? = null,
    @Json(name = "branch_building_id") var evteNorId: String? = null,
    @Json(name = "resource_id") var resourceId: String? = null,
    @Json(name = "resource_type") var resourceType: String? = null,
    @Json(name = "per_token_type_availability_dates") var perTokenTypeAvailabilityDates: List<PerTokenTypeAvailabilityDates>? = null,
    @Json(name = "tokens_types") var tokensTypes: List<TokenType>? = null,
    @Json(name = "suscription_id") var suscriptionId: String? = null,
    @Json(name = "autopurchase_at_end_of_term") var autopurchaseAtEndOfTerm: Boolean? = null,
    @Json(name = "vat") var vat: String? = null,
    @Json(name = "is_refunded") var refunded: Boolean? = null
) : BaseEntity() {

    companion object {
        /**
         * Two purchases count as the same list item when their ids match; their contents count as
         * unchanged only when the data-class equals finds every constructor property equal.
         */
        var COMPARATOR: DiffUtil.ItemCallback<Purchase> = object : DiffUtil.ItemCallback<Purchase>() {
                override fun areItemsTheSame(oldItem: Purchase, newItem: Purchase) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Purchase, newItem: Purchase) =
                    oldItem == newItem
            }
    }

    override val itemId: String
        get() = id


    // This is a fixed value of 10 for every purchase, whatever its fields hold.
    override val maxCacheMins: Int
        get() = 10

    val caption: String?
        get() = captionCache

    // The date is printed with Joda's short date style for the default locale, and the result is
    // null when validFrom is null.
    fun getStringDate(): String? =
        try {
            validFrom?.let { DateTimeFormat.shortDate().print(it) }
        } catch (npe: NullPointerException) {
            null
        }


    // With finalPrice "12.5" and currencyCode "EUR", this returns 12.5 formatted in the default
    // locale with the euro as its currency.
    fun getStringPrice(): String {
        finalPrice?.let { fp ->
            val price = fp.toFloat()
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            try {
                // Currency.getInstance throws NullPointerException for a null code and
                // IllegalArgumentException for an unknown code, and both cases return an empty
                // string.
                formatter.currency = Currency.getInstance(currencyCode)
                return formatter.format(price)
            } catch (npe: NullPointerException) {
                return ""
            } catch (iae: IllegalArgumentException) {
                return ""
            }
        }
        // An empty string is returned when finalPrice is null.
        return ""
    }

    // The declared type is nullable, but the getter always yields true or false: true exactly when
    // paidAt is set.
    val paid: Boolean?
        get() = paidAt != null

    // The result is false as soon as any entry in any non-empty availabilityDates list is
    // non-empty. It is true when the outer list is null or empty, or when every inner entry is
    // empty.
    fun isPerTokenTypeAvailabilityDatesEmpty(): Boolean? {
        perTokenTypeAvailabilityDates?.let { ttad ->
            if (ttad.isNotEmpty()) {
                perTokenTypeAvailabilityDates?.let { list ->
                    for (date in list) {
                        date.availabilityDates?.let { rang ->
                            if (rang.isNotEmpty()) {
                                date.availabilityDates?.let { dates ->
                                    for (each in dates) {
                                        if (!each.isEmpty()) {
                                            return false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    fun getStringAutopurchasePrice(): String {
        // When priceForAutopurchase is null, the price stays 0, so a known currency still formats
        // as zero.
        var aPrice = 0f

        // The discount is a percentage taken off the autopurchase price
        priceForAutopurchase?.let {
            val discount = discountForAutopurchase ?: 0f
            // A missing discount counts as 0. For example, price 20 with discount 25 gives 75 /
            // 100 * 20 = 15.
            val iDiscount = 100 - discount
            aPrice = iDiscount / 100 * it
        }
        // A null currencyCode returns an empty string, even when a price is available.
        currencyCode?.let { currency ->
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            try {
                formatter.currency = Currency.getInstance(currency)
                return formatter.format(aPrice)
            } catch (npe: NullPointerException) {
                return ""
            } catch (iae: IllegalArgumentException) {
                return ""
            }
        }
        return ""
    }



}
