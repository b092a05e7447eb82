/*
 * Shows the account feed as a list of cards, one per FeedItem2 group of next tickets, pending
 * purchases or pending agreements. getItemViewType turns each item's subtype into a code,
 * createItemHolder turns that code into the matching holder, and bindItem fills the holder's
 * nested list and card click. The codes 0, 1 and 2 link these two methods, so a change in one must
 * be made in the other. Clicks on a single entry go through the holder's nested adapter, while a
 * click on the card itself calls the matching show callback.
 */
package app.account.feed.adapters

import android.content.Context
import android.view.View
import app.account.feed.adapters.AccountFeedViewHolder.AgreementViewHolder
import app.account.feed.adapters.AccountFeedViewHolder.PurchaseViewHolder
import app.account.feed.adapters.AccountFeedViewHolder.TicketViewHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Agreement
import com.beldavik.old.core.data.local.model.Purchase
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.core.presentation.helper.AccountFeed

class AccountFeedAdapter(
    context: Context,
    onItemClickListener: (AccountFeed.FeedItem2, Int, Map<View, String>) -> Unit,
    val showTickets: () -> Unit,
    val showPayments: () -> Unit,
    val showAgreements: () -> Unit,
    val onTicketClick: (Ticket) -> Unit,
    val onPurchaseClick: (Purchase) -> Unit,
    val onAgreementClick: (Agreement) -> Unit,
) : BaseListAdapter<AccountFeed.FeedItem2, AccountFeedViewHolder<*>>(
    context,
    AccountFeed.FeedItem2.ITEM_CALLBACK,
    onItemClickListener
) {

    /**
     * Every card uses the same row layout; the type of content comes only from the holder that
     * createItemHolder builds for the view type.
     */
    override fun getItemLayout(position: Int): Int {
        return R.layout.row_account_feed_item
    }

    override fun createItemHolder(
        itemView: View,
        viewType: Int,
    ): AccountFeedViewHolder<*> {
        // viewType is the code from getItemViewType, so a PendingPurchaseFeedItem gives 1 and gets
        // a PurchaseViewHolder. Any other code falls back to a ticket holder.
        return when (viewType) {
            0 -> TicketViewHolder(itemView, context, showTickets, onTicketClick)
            1 -> PurchaseViewHolder(itemView, context, showPayments, onPurchaseClick)
            2 -> AgreementViewHolder(itemView, context, showAgreements, onAgreementClick)
            else -> TicketViewHolder(itemView, context, showTickets, onTicketClick)
        }


    }

    /**
     * Subtypes other than these three get the base adapter's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AccountFeed.FeedItem2.NextTicketFeedItem -> 0
            is AccountFeed.FeedItem2.PendingPurchaseFeedItem -> 1
            is AccountFeed.FeedItem2.PendingAgreementFeedItem -> 2
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Sets the caption, attaches the holder's own nested adapter and hands it the item's list. It
     * then sets the card's click to open the full list for that group.
     */
    override fun bindItem(
        context: Context,
        holder: AccountFeedViewHolder<*>,
        item: AccountFeed.FeedItem2,
        position: Int,
    ) {

        val binding: AccountFeedViewHolder<*> = holder as AccountFeedViewHolder<*>

        when (binding) {
            is TicketViewHolder -> {
                // This cast holds only because view type 0 pairs NextTicketFeedItem with
                // TicketViewHolder. Any other item type bound to this holder would throw a
                // ClassCastException.
                val ticketItem = item as AccountFeed.FeedItem2.NextTicketFeedItem
                binding.bindItem(context, ticketItem)
                // The nested adapter is attached again on each bind, so a recycled holder's
                // RecyclerView always shows this holder's adapter.
                binding.recyclerView.adapter = binding.ticketAdapter
                binding.ticketAdapter?.submitList(ticketItem.tickets)

                // A click on the whole card shows all tickets, while a click on one ticket row
                // goes to onTicketClick through TicketAdapter.
                binding.cardView.setOnClickListener {
                    binding.showTickets()
                }
            }

            is PurchaseViewHolder -> {
                // Relies on view type 1 pairing PendingPurchaseFeedItem with PurchaseViewHolder.
                val purchaseItem = item as AccountFeed.FeedItem2.PendingPurchaseFeedItem
                binding.bindItem(context, purchaseItem)
                binding.recyclerView.adapter = binding.purchaseAdapter
                binding.purchaseAdapter?.submitList(purchaseItem.purchases)

                binding.cardView.setOnClickListener {
                    binding.showPayments()
                }
            }

            is AgreementViewHolder -> {
                // Relies on view type 2 pairing PendingAgreementFeedItem with AgreementViewHolder.
                val agreementItem = item as AccountFeed.FeedItem2.PendingAgreementFeedItem
                binding.bindItem(context, agreementItem)
                binding.recyclerView.adapter = binding.agreementAdapter
                // agreementAdapter is assigned in the holder's init, so it is non-null by the time
                // any bind happens.
                binding.agreementAdapter!!.submitList(agreementItem.agreements)

                binding.cardView.setOnClickListener {
                    binding.showAgreements()
                }
            }
        }
    }


}
