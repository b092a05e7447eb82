/*
 * Lists leaderboard rows with an avatar, the user's initials, a rank number and the value of one
 * chosen column. The diff matches rows by id but never reports equal contents, so each matching
 * row is rebound on every submitted list. Nothing is bound until column is set, and a
 * NullPointerException during binding hides the value chip and rank container instead of crashing.
 */
package app.leaderboard.row.edit.args

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.common.ImageLoader
import app.common.NameFormatter
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import com.beldavik.old.core.data.local.model.LeaderboardRow

class LeaderboardRowListAdapter(context: Context,
                                onRowClick: ((LeaderboardRow, Int, Map<View, String>) -> Unit)?)
    : BaseListAdapter<LeaderboardRow, ItemViewHolder<LeaderboardRow>>(context,
    object : DiffUtil.ItemCallback<LeaderboardRow>() {
        override fun areItemsTheSame(oldItem: LeaderboardRow, newItem: LeaderboardRow): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LeaderboardRow, newItem: LeaderboardRow): Boolean {
            // Always false, so values that changed inside a row are redrawn even when the row
            // object reports no difference.
            return false
        }
    }, onRowClick) {
    // While null, bindItem leaves the row's views as they were.
    var column: LeaderboardColumn? = null

    override fun getItemLayout(position: Int): Int {
        return R.layout.row_leaderboard_row
    }

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<LeaderboardRow> {
        return LeaderboardRowViewHolder(itemView)
    }

    override fun bindItem(context: Context, viewHolder: ItemViewHolder<LeaderboardRow>, item: LeaderboardRow, position: Int) {
        viewHolder as LeaderboardRowViewHolder
        val row = item

        column?.let { column ->
            val value: Int? = position.plus(3)
            try {
                // The avatar is requested as a circle from the user's icon URL, with the user's
                // name as text when present; a null user passes a null URL.
                val imageLoader = ImageLoader.from(context)
                imageLoader.url = row.user?.avatarIcon
                imageLoader.circle = true
                row.user?.name?.let {
                    imageLoader.text = it
                }
                imageLoader.into(viewHolder.avatar)
                imageLoader.load()

                viewHolder.titleText.text = NameFormatter.formatName(row.user?.name, row.user?.surname, NameFormatter.NameStyle.INITIALS)

                // A row with no value for the column hides the chip.
                when(row.getValue(column)) {
                    null -> {
                        viewHolder.infoChip.visibility = View.GONE
                        viewHolder.countContainer.visibility = View.GONE
                    }
                    else -> {
                        viewHolder.infoChip.text = row.getValue(column)
                        viewHolder.infoChip.visibility = View.VISIBLE
                    }
                }

                value?.let { index ->
                    viewHolder.countText.text = (index + 1).toString()
                    viewHolder.countContainer.visibility = View.VISIBLE
                } ?: run {
                    viewHolder.countText.visibility = View.GONE
                }


            } catch (npe: NullPointerException) {
                viewHolder.infoChip.visibility = View.GONE
                viewHolder.countContainer.visibility = View.GONE
            }
        }
    }
}
