/*
 * Describes an agreement record read from JSON, its cache key and lifetime, and how list diffing
 * compares two copies.
 */
package com.beldavik.old.core.data.local.model

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class Agreement (

        @Json(name = "id") var id: String,

        @Json(name = "suscription_id") var suscriptionId: String? = null,

        @Json(name = "name") var name: String? = null,

        @Json(name = "fulfilled_at") var fulfilledAt: DateTime? = null,

        @Json(name = "removed") var removed: Boolean? = null,

        @Json(name = "view_url") var viewUrl: String? = null
) : BaseEntity(){
    override val itemId: String
    get() = id

    /**
     * Fixed at 10 for every agreement.
     */
    override val maxCacheMins: Int
    get() = 10



    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<Agreement>() {
            override fun areItemsTheSame(oldItem: Agreement, newItem: Agreement): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                    oldItem: Agreement,
                    newItem: Agreement
            ): Boolean {
                // Contents match whenever the inherited updatedAt matches, so other fields are not
                // compared.
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }
}
