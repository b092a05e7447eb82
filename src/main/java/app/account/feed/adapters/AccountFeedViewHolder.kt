/*
 * Holds one account feed card built from the row_account_feed_item binding and exposes its header,
 * nested RecyclerView and card view. Each of the three subclasses builds a nested list adapter for
 * its own entry type when it is created. Each also keeps the show callback that AccountFeedAdapter
 * attaches to the card click. A click on a nested row is passed to the subclass's click callback,
 * and the row position and view map are dropped.
 */
package app.account.feed.adapters

import android.content.Context
import android.view.View
import app.ui.branches.ItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.beldavik.databinding.RowAccountFeedItemBinding
import com.beldavik.old.core.data.local.model.Agreement
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.core.presentation.helper.AccountFeed

abstract class AccountFeedViewHolder<T : AccountFeed.FeedItem2>(
    itemView: RowAccountFeedItemBinding,
    context: Context,
) : ItemViewHolder<T>(itemView.root) {

    val header = itemView.headerTextView.textViewRowHeader
    val recyclerView = itemView.recyclerViewAccountFeedItem
    val cardView: MaterialCardView = itemView.cardViewAccountFeedItem

    /**
     * Binds only the caption; AccountFeedAdapter.bindItem handles the nested list and card click.
     */
    fun bindItem(context: Context, item: AccountFeed.FeedItem2) {
        header.text = item.caption
    }

    class TicketViewHolder(
        view: View,
        context: Context,
        @JvmField val showTickets: () -> Unit,
        val onTicketClick: (Ticket) -> Unit,
    ) :
        AccountFeedViewHolder<AccountFeed.FeedItem2.NextTicketFeedItem>(
            RowAccountFeedItemBinding.bind(view), context
        ) {

        /**
         * Built once per holder in init, then given a new list on every bind.
         */
        var ticketAdapter: TicketAdapter? = null

        init {
            if (ticketAdapter == null) {
                // Ticket rows inside a feed card are built with showImages set to false.
                ticketAdapter = TicketAdapter(context, showImages = false) { item, _, _ ->
                    onTicketClick(item)
                }
            }

        }
    }

    class PurchaseViewHolder(
        view: View,
        context: Context,
        val showPayments: () -> Unit,
        val onPurchaseClick: (Purchase) -> Unit,
    ) :
        AccountFeedViewHolder<AccountFeed.FeedItem2.PendingPurchaseFeedItem>(
            RowAccountFeedItemBinding.bind(view), context
        ) {

        /**
         * Built once per holder and then reused as purchase lists are submitted.
         */
        var purchaseAdapter: PurchaseAdapter? = null

        init {
            if (purchaseAdapter == null) {
                purchaseAdapter = PurchaseAdapter(context) { item, _, _ ->
                    onPurchaseClick(item)
                }
            }
        }
    }

    class AgreementViewHolder(
        view: View,
        context: Context,
        val showAgreements: () -> Unit,
        val onAgreementClick: (Agreement) -> Unit,

        ) :
        AccountFeedViewHolder<AccountFeed.FeedItem2.PendingAgreementFeedItem>(
            RowAccountFeedItemBinding.bind(view),
            context
        ) {

        /**
         * Built once per holder; AccountFeedAdapter dereferences it with !!, so it must be
         * assigned in init.
         */
        var agreementAdapter: AgreementAdapter? = null

        init {
            if (agreementAdapter == null) {
                agreementAdapter = AgreementAdapter(context) { item, _, _ ->
                    onAgreementClick(item)
                }
            }
        }
    }
}
