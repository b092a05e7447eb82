/*
 * Shows Ticket entries inside a next ticket card of the account feed. Each row uses the row_ticket
 * layout, and TicketViewHolder does the binding. Ticket.COMPARATOR is the comparison handed to the
 * base list adapter.
 */
package app.account.feed.adapters

import android.content.Context
import android.view.View
import app.data.repository.RequestRegistry
import e.a.a.a.b.b.c.ticket.adapter.TicketViewHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowTicketBinding
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.Ticket

class TicketAdapter(
    context: Context,
    showImages: Boolean,
    onItemClickListener: (Ticket, Int, Map<View, String>) -> Unit
) : BaseListAdapter<Ticket, TicketViewHolder>(context, Ticket.COMPARATOR, onItemClickListener) {

    /**
     * Created once per adapter and passed to every holder this adapter creates, so all ticket rows
     * in one card share the same registry.
     */
    val activities = RequestRegistry<Activity>()
    override fun getItemLayout(position: Int): Int {
        return R.layout.row_ticket
    }

    override fun createItemHolder(itemView: View, viewType: Int): TicketViewHolder {
        return TicketViewHolder(RowTicketBinding.bind(itemView), activities)
    }

    override fun bindItem(
        context: Context,
        holder: TicketViewHolder,
        item: Ticket,
        position: Int,
    ) {
        (holder as TicketViewHolder).bindTicket(context, item)

    }
}
