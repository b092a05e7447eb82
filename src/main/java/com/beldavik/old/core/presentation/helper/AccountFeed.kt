/*
 * Models the account feed read from JSON and turns it into rows for a RecyclerView list. The
 * response holds an optional next ticket and lists of pending purchases and agreements. getItems
 * wraps each non-empty part in a FeedItem2 subclass, which carries a caption from string resources
 * and a type, and caches the result. ITEM_CALLBACK lets DiffUtil match rows by type and uses
 * hasSameContent to decide redraws. The update-time getters give the latest change in each
 * section.
 */
package com.beldavik.old.core.presentation.helper

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import app.startup.App
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Agreement
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.Ticket
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Keep
class AccountFeed(
    @Json(name = "next_ticket") val nextTicket: Ticket? = null,
    @Json(name = "pending_purchases") val pendingPurchases: List<Purchase>? = null,
    @Json(name = "pending_agreements") val pendingAgreements: List<Agreement>? = null,
) {
    abstract class FeedItem2(val caption: String, val type: FeedItemType) {
        companion object {
            val NONE = null

            /**
             * getItems adds at most one row per FeedItemType, so the type serves as the row's
             * identity, and each subclass then compares the contents.
             */
            val ITEM_CALLBACK: DiffUtil.ItemCallback<FeedItem2> =
                object : DiffUtil.ItemCallback<FeedItem2>() {

                    override fun areItemsTheSame(oldItem: FeedItem2, newItem: FeedItem2): Boolean {
                        return oldItem.type == newItem.type
                    }

                    override fun areContentsTheSame(
                        oldItem: FeedItem2,
                        newItem: FeedItem2
                    ): Boolean {
                        return oldItem.hasSameContent(newItem)
                    }
                }

        }

        enum class FeedItemType {
            TICKETS, PURCHASES, AGREEMENTS
        }

        /**
         * Each subclass returns false for any other subclass, so rows of different kinds never
         * count as equal.
         */
        abstract fun hasSameContent(newItem: FeedItem2): Boolean

        class NextTicketFeedItem(accountFeed: AccountFeed) :
            FeedItem2(
                App.context.getString(R.string.feed_profile_title_next_bookings),
                FeedItemType.TICKETS
            ) {
            /**
             * Holds zero or one ticket, wrapping nextTicket in a list.
             */
            val tickets =
                listOfNotNull(accountFeed.nextTicket)

            override fun hasSameContent(newItem: FeedItem2): Boolean {
                return if (newItem is NextTicketFeedItem)
                    this.tickets == newItem.tickets else false
            }
        }

        class PendingAgreementFeedItem(accountFeed: AccountFeed) : FeedItem2(
            App.context.getString(R.string.feed_profile_pending_agreements),
            FeedItemType.AGREEMENTS
        ) {
            val agreements =
                accountFeed.pendingAgreements

            override fun hasSameContent(newItem: FeedItem2): Boolean {
                return if (newItem is PendingAgreementFeedItem)
                    this.agreements == newItem.agreements else false
            }
        }

        class PendingPurchaseFeedItem(accountFeed: AccountFeed) :
            FeedItem2(
                App.context.getString(R.string.feed_profile_pending_payments),
                FeedItemType.PURCHASES
            ) {
            val purchases = accountFeed.pendingPurchases

            override fun hasSameContent(newItem: FeedItem2): Boolean {
                return if (newItem is PendingPurchaseFeedItem)
                    this.purchases == newItem.purchases else false
            }
        }
    }

    @Transient
    private var _items: MutableList<FeedItem2>? = null

    /**
     * Builds the rows once, in the order agreements, next ticket, purchases, and returns the same
     * list on later calls. For example, a feed with a ticket, null agreements and an empty
     * purchases list yields only a NextTicketFeedItem.
     */
    fun getItems(): List<FeedItem2> {
        if (_items == null) {
            _items = mutableListOf()
            if (!pendingAgreements.isNullOrEmpty()) _items?.add(
                FeedItem2.PendingAgreementFeedItem(this)
            )
            if (nextTicket != null) _items?.add(FeedItem2.NextTicketFeedItem(this))
            if (!pendingPurchases.isNullOrEmpty()) _items?.add(
                FeedItem2.PendingPurchaseFeedItem(this)
            )
        }
        // Not null here, because the block above sets it whenever it was null.
        return _items!!
    }

    fun getLastTicketUpdatedAt(): DateTime? {
        return nextTicket?.updatedAt
    }

    fun getLastPendingPurchaseUpdatedAt(): DateTime? {
        // Skips purchases with no updatedAt and returns the latest remaining time, or null when
        // none remain, as with a null or empty list.
        return pendingPurchases.orEmpty().mapNotNull { it.updatedAt }
            .maxWithOrNull(AccountFeedLatestPurchaseComparator)
    }

    fun getLastAgreementUpdatedAt(): DateTime? {
        // Follows the same rule as the purchase getter, applied to agreements.
        return pendingAgreements.orEmpty().mapNotNull { it.updatedAt }
            .maxWithOrNull(AccountFeedLatestAgreementComparator)
    }
}
