/*
 * Keeps one auto-ticket row's views, read once from its view binding at construction so bindItem
 * can update them directly. It also carries the registry the adapter shares across holders for
 * title lookups.
 */
package app.account.autotickets.ui

import android.widget.TextView
import app.data.repository.RequestRegistry
import app.ui.branches.ItemViewHolder
import com.google.android.material.chip.Chip
import com.beldavik.databinding.RowTicketAutoBinding
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.AutoTicket

class AutoTicketViewHolder constructor(
    binding: RowTicketAutoBinding,
    val activityHelper: RequestRegistry<Activity>
) : ItemViewHolder<AutoTicket>(binding.getRoot()) {
    public val binding: RowTicketAutoBinding
    public var titleView: TextView
    public var scheduleChip: Chip
    public var fromChip: Chip
    public var toChip: Chip
    public var dayViews: List<TextView>

    init {
        this.binding = binding
        titleView = binding.textViewAutoTicketRowTitle
        scheduleChip = binding.chipRowAutoTicketShedule
        fromChip = binding.chipRowAutoTicketFrom
        toChip = binding.chipRowAutoTicketTo
        // The order runs Sunday to Saturday and must match both the adapter's days array and the
        // indices it passes to isDayIncluded; reordering one without the others mislabels days.
        dayViews = listOf(
            binding.textViewAutoTicketRowSun, binding.textViewAutoTicketRowMon,
            binding.textViewAutoTicketRowTue, binding.textViewAutoTicketRowWen,
            binding.textViewAutoTicketRowThu, binding.textViewAutoTicketRowFri, binding.textViewAutoTicketRowSat
        )
    }

    companion object {
        private val INITIAL_INDEX: Int = 0
    }
}
