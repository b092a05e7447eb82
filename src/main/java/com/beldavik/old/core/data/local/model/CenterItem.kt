/*
 * Models an item offered by a center, parsed by a Moshi-generated adapter with price, stock,
 * category and avatar fields. Like Center, it gives BaseEntity its id and a 10-minute cache value.
 * It adds price formatting that tolerates bad currency data. A companion DiffUtil callback lets
 * RecyclerView adapters match rows by id and skip rebinding when updatedAt is unchanged.
 */
package com.beldavik.old.core.data.local.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CenterItem(
    @Json(name = "id")
    var id: String,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "removed")
    var removed: Boolean? = null,

    @Json(name = "highlighted")
    var highlighted: Boolean? = null,

    @Json(name = "prepay_price")
    var prepayPrice: Float? = null,

    @Json(name = "vat")
    var vat: String? = null,

    @Json(name = "caption_for_customers")
    var captionForCustomers: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "currency_code")
    var currencyCode: String? = null,

    @Json(name = "stock")
    var stock: Int? = null,

    @Json(name = "branch_building_id")
    var evteNorId: String? = null,

    @Json(name = "center_category_id")
    var centerCategoryId: String? = null,

    @Json(name = "avatar_variants")
    var image: Avatar? = null
) : BaseEntity() {

    override val itemId: String get() {
        return id
    }

    override val maxCacheMins: Int get() {
        return 10
    }

    fun getTitle(): String? {
        return name
    }

    // Formats the prepay price in the item's currency; empty when price or currency is missing.
    fun getDisplayPrice(): String {
        val price = prepayPrice ?: return ""
        val currencyCode = currencyCode

        var result: String

        try {
            // The default locale decides symbol placement and separators, while the item's own
            // code picks the currency, so 12.5 with "EUR" under Locale.US formats as "€12.50".
            result = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                currency = Currency.getInstance(currencyCode)
            }.format(price)
        } catch (e: NullPointerException) {
            result = ""
        } catch (e: IllegalArgumentException) {
            result = ""
        }

        return result
    }

    fun getMainImage(): Uri? {
        return image?.large
    }

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<CenterItem> = object : DiffUtil.ItemCallback<CenterItem>() {
            override fun areItemsTheSame(oldItem: CenterItem, newItem: CenterItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CenterItem, newItem: CenterItem): Boolean {
                // Contents are compared only by the inherited updatedAt, so a changed name or
                // price with the same updatedAt is treated as unchanged and not rebound.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }
}
