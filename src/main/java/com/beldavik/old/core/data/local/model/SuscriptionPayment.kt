/*
 * Models one subscription payment record read from JSON through the Moshi annotations, with every
 * field but id nullable, plus helpers for display. It extends BaseEntity, which supplies createdAt
 * and updatedAt. stringDate formats createdAt, COMPARATOR compares updatedAt, and stringPrice
 * formats price using currencyCode.
 */
package com.beldavik.old.core.data.local.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@JsonClass(generateAdapter = true)
data class SuscriptionPayment(
    @Json(name = "id") var id: String,
    @Json(name = "suscription_id") var suscriptionId: String? = null,
    @Json(name = "price") var price: String? = null,
    @Json(name = "currency_symbol") var currencySymbol: String? = null,
    @Json(name = "currency_code") var currencyCode: String? = null,
    @Json(name = "paid") var paid: Boolean? = null,
    @Json(name = "vat") var vat: String? = null,
    @Json(name = "paid_at") var paidAt: DateTime? = null,
    @Json(name = "refunded_at") var refundedAt: DateTime? = null,
    @Json(name = "caption") var caption: String? = null,
    @Json(name = "resource_id") var resourceId: String? = null,
    @Json(name = "resource_type") var resourceType: String? = null,
    @Json(name = "stripe_id") var stripeId: String? = null,
    @Json(name = "stripe_secret") var stripeSecret: String? = null,
    @Json(name = "status_message") val statusMessage: String? = null
): BaseEntity() {

    companion object {
        /**
         * Lets RecyclerView's DiffUtil treat rows with the same id as the same item and redraw
         * them only when updatedAt differs, so a change to any other field that arrives without a
         * new updatedAt is not shown.
         */
        var COMPARATOR: DiffUtil.ItemCallback<SuscriptionPayment> = object : DiffUtil.ItemCallback<SuscriptionPayment>() {
            override fun areItemsTheSame(oldItem: SuscriptionPayment, newItem: SuscriptionPayment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SuscriptionPayment, newItem: SuscriptionPayment): Boolean {
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }

    override val maxCacheMins: Int get() {
        return 10
    }

    override val itemId: String get() {
        return this.id
    }

    val stringDate: String
        get() {
            // Prints createdAt as a long date in the default locale's style.
            val formatter = DateTimeFormat.longDate()
            return formatter.print(this.createdAt)
        }

    val stringPrice: String
        get() {
            val price = price
            val currencyC = currencyCode
            // A null price gives an empty string. A null or unknown currencyCode makes
            // Currency.getInstance throw, and both caught exceptions also fall through to the
            // empty string. For example, price "9.5" with "USD" in a US default locale gives
            // "$9.50".
            if (price != null) {
                val floatPrice = price.toFloat()
                val format: NumberFormat
                try {
                    format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                    format.currency = Currency.getInstance(currencyC)
                    return format.format(floatPrice)

                } catch (e: NullPointerException) {

                } catch (e: IllegalArgumentException) {
                }

            }
            return ""
        }

    /**
     * True whenever refundedAt is set, whatever paid holds.
     */
    fun isRefunded(): Boolean? {
        return this.refundedAt != null
    }

}
