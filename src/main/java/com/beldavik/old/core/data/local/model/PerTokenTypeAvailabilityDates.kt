/*
 * Groups the availability dates of one token type, mapped from snake_case JSON keys; all three
 * properties are optional and null by default.
 */
package com.beldavik.old.core.data.local.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PerTokenTypeAvailabilityDates(
    @Json(name = "tokens_type_id")
    var tokensTypeId: String? = null,
    @Json(name = "tokens_type_caption")
    var tokensTypeCaption: String? = null,
    @Json(name = "availability_dates")
    var availabilityDates: List<PurchaseAvailabilityDate>? = null
) : Serializable{

        companion object {
        val COMPARATOR: DiffUtil.ItemCallback<PerTokenTypeAvailabilityDates> = object :
                DiffUtil.ItemCallback<PerTokenTypeAvailabilityDates>() {
            // Rows match by tokensTypeId, so two entries with null ids count as the same item;
            // contents are compared on all three properties through data-class equality.
            override fun areItemsTheSame(oldItem: PerTokenTypeAvailabilityDates, newItem: PerTokenTypeAvailabilityDates) = oldItem.tokensTypeId == newItem.tokensTypeId
            override fun areContentsTheSame(oldItem: PerTokenTypeAvailabilityDates, newItem: PerTokenTypeAvailabilityDates) = oldItem == newItem
        }
    }
}
