/*
 * Adapter for the ticket list that uses the row_ticket layout and a TicketViewHolder for every
 * view type, comparing items with Ticket.COMPARATOR. A single RequestRegistry of activities is
 * handed to every holder it creates. Binding is delegated to TicketViewHolder.bindTicket.
 */
package e.a.a.a.b.b.c.ticket.adapter

import android.content.Context
import android.view.View

import app.data.repository.RequestRegistry
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder

import com.beldavik.apilates.R
import com.beldavik.databinding.RowTicketBinding
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.Ticket

class TicketAdapter(
    context: Context,
    shortHour: Boolean,
    onItemClick: ((item: Ticket, position: Int, transitionNamesMap: Map<View, String>) -> Unit)
) : BaseStateListAdapter<Ticket, ItemViewHolder<Ticket>>(context, Ticket.COMPARATOR, onItemClick) {

    /**
     * One instance shared by all holders; each row passes it to Ticket.getTitle when it binds.
     */
    val activityRepository: RequestRegistry<Activity> = RequestRegistry()

    /**
     * Both branches return row_ticket, so every position gets the same layout.
     */
    override fun getItemLayout(position: Int): Int {
        return when (position) {
            TicketViewHolder.defaultViewType -> R.layout.row_ticket
            else -> R.layout.row_ticket
        }
    }

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<Ticket> {
        return when (viewType) {
            TicketViewHolder.defaultViewType -> TicketViewHolder(
                RowTicketBinding.bind(itemView),
                activityRepository
            )

            else -> TicketViewHolder(
                RowTicketBinding.bind(itemView),
                activityRepository

            )
        }
    }

    override fun bindItem(context: Context, holder: ItemViewHolder<Ticket>, item: Ticket, position: Int) {
        // The cast holds because createItemHolder creates only TicketViewHolder instances.
        val holder = holder as TicketViewHolder
        holder.bindTicket(context, item)
    }


}
