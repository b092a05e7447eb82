/*
 * Holds the views of one large activity row, taken once from its view binding when the holder is
 * built, so ActivityListAdapter can fill them on each bind without looking them up again.
 */
package app.activitygroup.detail

import android.view.View
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.beldavik.databinding.RowActivityLargeBinding
import com.beldavik.old.core.data.local.model.Activity
import app.ui.branches.ItemViewHolder

class ActivityViewHolder(itemView: RowActivityLargeBinding) :
    ItemViewHolder<Activity>(itemView.root) {
    /**
     * Written by the adapter on every bind from its itemClickable setting.
     */
    var clickable: Boolean? = null
    var nameView: TextView? = null
    var descriptionView: TextView? = null
    var dataContainer: View? = null
    var scheduleChip: Chip? = null
    var durationChip: Chip? = null

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Every view field is assigned here, which is why the adapter's non-null assertions on them
     * hold after construction.
     */
    init {
        nameView = itemView.textViewRowActivityLargeTitle
        descriptionView = itemView.textViewRowActivityLargeDescription
        scheduleChip = itemView.chipRowActivityLargeSchedule
        dataContainer = itemView.linearLayoutRowActivityLargeDataContainer
        durationChip = itemView.chipRowActivityLargeDuration
    }
}
