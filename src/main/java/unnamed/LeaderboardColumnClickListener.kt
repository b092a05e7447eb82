package unnamed

import android.view.View
import app.leaderboard.row.edit.args.LeaderboardRowEditViewHolder

/**
 * A tap on a read-only column's input (kind 0: its layout, 1: its text) goes to the adapter's
 * column click, which tells the user the board can't be edited.
 */
class LeaderboardColumnClickListener(private val kind: Int, private val holder: LeaderboardRowEditViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        if (position == -1) return
        holder.adapter.onItemClick?.invoke(holder.adapter.getItem(position), position, emptyMap())
    }
}
