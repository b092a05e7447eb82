/*
 * Holds the title, subtitle and details text views and the card of one schedule row, read once
 * from RowScheduleBinding so ScheduleAdapter.bindItem can set their colors and text directly after
 * casting its holder to this class.
 */
package app.schedule.nav

import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowScheduleBinding
import com.beldavik.old.core.data.local.model.ScheduleBlock

class ScheduleViewHolder(
    itemView: RowScheduleBinding,
) : ItemViewHolder<ScheduleBlock.Joined>(itemView.root) {
    val titleView: TextView = itemView.textViewRowFeaturedActivityTitle
    val subtitleView: TextView = itemView.textViewRowFeaturedActivitySubtitle
    val detailsView: TextView =  itemView.textViewRowFeaturedActivityDetails
    val cardView: CardView = itemView.cardViewRowFeaturedActivity

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
