/*
 * Renders leaderboards as list rows on top of BaseListAdapter, which receives
 * Leaderboard.COMPARATOR and the click callback. For each item the adapter creates a
 * LeaderboardViewHolder and fills its title with the name and its subtitle with a participant
 * count, optionally after the date range.
 */
package app.leaderboard.args

import android.content.Context
import android.view.View
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Leaderboard

class LeaderboardAdapter(
    context: Context,
    onItemClick: (Leaderboard, Int, Map<View, String>) -> Unit
) : BaseListAdapter<Leaderboard, ItemViewHolder<Leaderboard>>(context, Leaderboard.COMPARATOR, onItemClick) {

    /**
     * Both branches return row_leaderboard, so every position gets the same layout.
     */
    override fun getItemLayout(position: Int): Int {
        return when(position) {
            LeaderboardViewHolder.VIEW_TYPE -> R.layout.row_leaderboard
            else -> R.layout.row_leaderboard
        }
    }

    override fun bindItem(
        context: Context,
        holder: ItemViewHolder<Leaderboard>,
        item: Leaderboard,
        position: Int,
    ) {
        val holder = holder as LeaderboardViewHolder
        holder.titleView.text = item.name
        // A null row count is treated as zero, so the plural is chosen and filled for zero
        // participants.
        val rowCount = item.leaderboardRowsCount ?: 0
        val dateRangeText = item.dateRangeString
        val participantsString = context.resources.getQuantityString(
            R.plurals.leaderboard_participants,
            rowCount,
            rowCount
        )
        // With a date range the two parts are joined through the separator_point_spaces format,
        // date first; without one the subtitle is only the participant text.
        val formattedString = if (dateRangeText != null) {
            context.getString(
                R.string.separator_point_spaces,
                dateRangeText,
                participantsString
            )
        } else {
            participantsString
        }
        holder.subtitleView.text = formattedString
    }

    override fun createItemHolder(itemView: View, position: Int): ItemViewHolder<Leaderboard> {
        return when(position) {
            LeaderboardViewHolder.VIEW_TYPE -> LeaderboardViewHolder(itemView)
            else -> LeaderboardViewHolder(itemView)
        }
    }
}
