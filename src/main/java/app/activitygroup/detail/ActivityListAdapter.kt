/*
 * Shows a list of Activity rows in the large row layout. Every row is inflated from the same
 * layout whatever its view type, wrapped in an ActivityViewHolder, and then filled by bindItem.
 * Binding shows or hides the name, the description and the duration and schedule chips depending
 * on whether each value is present. It also copies the adapter-wide itemClickable setting onto
 * each row.
 */
package app.activitygroup.detail

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.DiffUtil
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowActivityLargeBinding
import com.beldavik.old.core.data.local.model.Activity

class ActivityListAdapter(
    context: Context,
    onItemClick: ((Activity, Int, Map<View, String?>?) -> Unit)?
) : BaseListAdapter<Activity, ItemViewHolder<Activity>>(
    context,
    object : DiffUtil.ItemCallback<Activity>() {

        override fun areItemsTheSame(
            oldItem: Activity,
            newItem: Activity
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: Activity,
            newItem: Activity
        ): Boolean {
            return false
        }
    },
    onItemClick
) {
    // Read only in bindItem, so a change reaches rows bound after it; null makes rows not
    // clickable.
    var itemClickable: Boolean? = null

    // The same layout is returned for every viewType.
    override fun getItemLayout(viewType: Int): Int {
        val ActivityLayout = com.beldavik.apilates.R.layout.row_activity_large
        return ActivityLayout
    }

    override fun createItemHolder(
        v: View,
        viewType: Int
    ): ItemViewHolder<Activity> {
        val binding = RowActivityLargeBinding.bind(v)
        return ActivityViewHolder(binding)
    }


    override fun bindItem(
        context: Context,
        viewHolder: ItemViewHolder<Activity>,
        item: Activity,
        position: Int
    ) {

        // This cast holds because createItemHolder only ever returns ActivityViewHolder.
        val ActivityViewHolder = viewHolder as ActivityViewHolder

        val Activity = item
        ActivityViewHolder.clickable = itemClickable
        val title = Activity.name
        // Both branches set visibility because holders are reused, so a row hidden for an empty
        // name must be shown again for the next named item.
        if (title != null && title.isNotEmpty()) {
            ActivityViewHolder.nameView!!.visibility = VISIBLE
            ActivityViewHolder.nameView!!.text = title
        } else {
            ActivityViewHolder.nameView!!.visibility = GONE
        }

        val description = Activity.description
        if (description != null && description.isNotEmpty()) {
            ActivityViewHolder.descriptionView!!.visibility = VISIBLE
            ActivityViewHolder.descriptionView!!.text = description
        } else {
            ActivityViewHolder.descriptionView!!.visibility = GONE
        }

        val duration = Activity.durationMinutes
        val schedule = Activity.weekDays
        // The container shows only when duration and schedule are both non-empty; for example,
        // duration "45" with a null schedule hides the whole container, duration chip included.
        if (duration == null || duration.isEmpty() || schedule == null || schedule.isEmpty()) {
            ActivityViewHolder.dataContainer!!.visibility = GONE
        } else {
            ActivityViewHolder.dataContainer!!.visibility = VISIBLE
            if (duration.isNotEmpty()) {
                ActivityViewHolder.durationChip!!.text = duration
                ActivityViewHolder.durationChip!!.visibility = VISIBLE
            } else {
                ActivityViewHolder.durationChip!!.visibility = GONE
            }
            if (schedule.isNotEmpty()) {
                ActivityViewHolder.scheduleChip!!.visibility = VISIBLE
                ActivityViewHolder.scheduleChip!!.text = schedule
            } else {
                ActivityViewHolder.scheduleChip!!.visibility = GONE
            }
        }

        // The holder's null clickable is treated as false.
        ActivityViewHolder.itemView.isClickable = ActivityViewHolder.clickable ?: false
    }

}
