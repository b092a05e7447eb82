/*
 * Binds paged notifications to rows that share one layout, choosing a view holder subtype for each
 * card kind. getItemViewType maps each notification to a type number, createItemHolder turns that
 * number into the matching holder with the callbacks that card needs, and bindItem hands the item
 * to the holder. The request registries are created once per adapter and shared by the holders it
 * creates. Recycling a holder cancels its countdown timer before the base class handles it.
 */
package app.notifications

import android.content.Context
import android.view.View
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.Admin
import com.beldavik.old.core.data.local.model.Center
import com.beldavik.old.core.data.local.model.Notification
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.core.data.local.model.Ticket
import app.data.repository.RequestRegistry
import app.ui.branches.BaseStateListAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Each click callback goes only to the holder types that use it, while onRemoveNotification and
 * coroutineScope go to every holder.
 */
class NotificationAdapter(
    context: Context,
    onItemClickListener: (entity: Notification, position: Int, sharedElements: Map<View, String>?) -> Unit,
    private val onInboxMessageClick: (String) -> Unit,
    private val onVoucherListClick: (String) -> Unit,
    private val onPaymentListClick: (String) -> Unit,
    private val onTicketClick: (Ticket) -> Unit,
    private val onConfirmQueueTicket: (Notification) -> Unit,
    private val onCancelQueueTicket: (Notification) -> Unit,
    private val onRemoveNotification: (Int) -> Unit,
    private val coroutineScope: LifecycleOwner
): BaseStateListAdapter<Notification, NotificationViewHolder>(context, Notification.COMPARATOR, onItemClickListener) {

    /**
     * centerItems is passed to every holder type, activityItems only to ticket holders, and
     * professionalItems and adminItems only to inbox holders.
     */
    private val activityItems = RequestRegistry<Activity>()
    private val centerItems = RequestRegistry<Center>()
    private val professionalItems = RequestRegistry<Professional>()
    private val adminItems = RequestRegistry<Admin>()

    /**
     * Reads the base class's onItemClick; createItemHolder asserts it with !!, so a null listener
     * throws when a holder is created.
     */
    private val onItemClickListener get() = onItemClick

    /**
     * May return null, which getItemViewType treats as type 0.
     */
    private fun getItemAt(position: Int) = getItem(position)

    // The card checks, called as functions here.
    private fun Notification.isPurchaseCard() = isPurchaseCard
    private fun Notification.isPaymentCard() = isPaymentCard
    private fun Notification.isTicketCard() = isTicketCard
    private fun Notification.isInboxMessageCard() = isInboxMessageCard

    override fun bindItem(context: Context, holder: NotificationViewHolder, item: Notification, position: Int) {
        holder.bind(context, item, position)
    }

    /**
     * All view types use the same row layout; the type only selects the holder class.
     */
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.row_notification
    }

    /**
     * These numbers must match getItemViewType: 2 purchase, 3 ticket, 4 inbox, 5 payment, and any
     * other value gets the plain holder.
     */
    override fun createItemHolder(view: View, viewType: Int): NotificationViewHolder {
        return when(viewType) {
            2 -> NotificationViewHolder.PurchaseViewHolder(
                view, context, onItemClickListener!!, onVoucherListClick, onRemoveNotification,
                centerItems, coroutineScope
            )
            3 -> NotificationViewHolder.TicketViewHolder(
                view, context, onItemClickListener!!, onTicketClick, onRemoveNotification,
                onConfirmQueueTicket, onCancelQueueTicket, centerItems, activityItems, coroutineScope
            )
            4 -> NotificationViewHolder.InboxViewHolder(
                view, context, onItemClickListener!!, onInboxMessageClick, onRemoveNotification,
                centerItems, professionalItems, adminItems, coroutineScope
            )
            5 -> NotificationViewHolder.PaymentViewHolder(
                view, context, onItemClickListener!!, onPaymentListClick, onRemoveNotification, centerItems,
                coroutineScope
            )
            else -> NotificationViewHolder(
                view, context, onItemClickListener!!, onRemoveNotification, centerItems, coroutineScope
            )
        }
    }

    /**
     * The order of checks decides which card wins when several flags are set: purchase, then
     * payment, then ticket, then inbox. For example, a notification flagged as both payment and
     * ticket card gets 5, not 3. A null item, an item without a card, or a card with no matching
     * flag gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemAt(position)?.let { item ->
            if (!item.hasCard) {
                // Using the default view holder with title and body
                0
            } else {
                if (item.isPurchaseCard()) {
                    2
                } else if (item.isPaymentCard()) {
                    5
                } else if (item.isTicketCard()) {
                    3
                } else if (item.isInboxMessageCard())
                    4
                else
                    0
            }
        } ?: 0
    }

    /**
     * A NotificationViewHolder is routed to the typed overload so its timer gets cancelled; any
     * other holder goes straight to the base class.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NotificationViewHolder) onViewRecycled(holder) else super.onViewRecycled(holder)
    }

    /**
     * Cancels a running countdown first so a timer started for the previous item does not keep
     * running once the holder is reused, then lets the base class finish recycling.
     */
    fun onViewRecycled(holder: NotificationViewHolder) {
        holder.countDownTimer?.cancel()
        super.onViewRecycled(holder)
    }
}
