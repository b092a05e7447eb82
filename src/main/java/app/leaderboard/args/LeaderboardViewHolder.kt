/*
 * Holds one leaderboard row view, passing its RowLeaderboardBinding to ItemViewHolder and exposing
 * the title and subtitle views; VIEW_TYPE 0 is the value the adapter's when branches test.
 */
package app.leaderboard.args

import android.view.View
import android.widget.TextView
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowLeaderboardBinding
import com.beldavik.old.core.data.local.model.Leaderboard

class LeaderboardViewHolder(view: View) : ItemViewHolder<Leaderboard>(RowLeaderboardBinding.bind(view)) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val titleView: TextView = RowLeaderboardBinding.bind(view).rowLeaderboardTitle
    val subtitleView: TextView = RowLeaderboardBinding.bind(view).rowLeaderboardSubtitle
}
