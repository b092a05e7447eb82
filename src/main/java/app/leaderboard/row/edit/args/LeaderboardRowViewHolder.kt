/*
 * Holds the avatar, rank container and text, title and value chip views for one leaderboard row,
 * all read from the generated binding.
 */
package app.leaderboard.row.edit.args

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowLeaderboardRowBinding
import com.beldavik.old.core.data.local.model.LeaderboardRow

/**
 * The primary constructor reads the views from the generated binding.
 */
class LeaderboardRowViewHolder(itemView: RowLeaderboardRowBinding) : ItemViewHolder<LeaderboardRow>(itemView) {

    var avatar: ImageView = itemView.imageViewRowLeaderboardRow
    var countContainer: View = itemView.frameLayoutRowLeaderboardRowCount
    var countText: TextView = itemView.textViewRowLeaderboardRowCount
    var titleText: TextView = itemView.textViewRowLeaderboardRowTitle
    var infoChip: TextView = itemView.chipRowLeaderboardRowInfo

    /**
     * Used by the adapter's createItemHolder, which passes an inflated view to be bound.
     */
    constructor(view: View) : this(RowLeaderboardRowBinding.bind(view))

    companion object {
        // Single view type, matching the one layout the adapter inflates.
        val viewType: Int = 0
    }
}
