package app.schedule.nav

import android.content.Context
import android.graphics.Color
import android.view.View
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import app.util.CommonUtils
import com.beldavik.apilates.R
import com.beldavik.databinding.RowScheduleBinding
import com.beldavik.old.core.data.local.model.ScheduleBlock
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class ScheduleAdapter(
    context: Context,
    onItemClick: ((ScheduleBlock.Joined, Int, Map<View, String>) -> Unit)?,
) : BaseListAdapter<ScheduleBlock.Joined>(context, ScheduleBlock.Joined.COMPARATOR, onItemClick) {

    /**
     * Every row uses the same layout, whatever the viewType.
     */
    override fun getItemLayout(viewType: Int) = R.layout.row_schedule

    override fun createItemHolder(view: View, viewType: Int): ItemViewHolder<ScheduleBlock.Joined> {
        val binding: RowScheduleBinding = RowScheduleBinding.bind(view)
        return ScheduleViewHolder(binding)
    }

    override fun bindViewHolder(
        context: Context,
        holder: ItemViewHolder<ScheduleBlock.Joined>,
        element: ScheduleBlock.Joined,
        position: Int,
    ) {
        // This cast holds because createItemHolder always returns a ScheduleViewHolder.
        val scheduleViewHolder = holder as ScheduleViewHolder
        try {
            // parseColor throws on a string it cannot parse, which sends the row to the white
            // fallback below.
            val color = Color.parseColor(element.activity.color)
            scheduleViewHolder.cardView.setCardBackgroundColor(color)

            // readable text color for the card background
            val textColorPalette = h0.x.a.a(color, 1)
            textColorPalette.a()
            scheduleViewHolder.titleView.setTextColor(textColorPalette.h)
            textColorPalette.a()
            scheduleViewHolder.subtitleView.setTextColor(textColorPalette.h)
            textColorPalette.a()
            scheduleViewHolder.detailsView.setTextColor(textColorPalette.h)
        } catch (ignored: Exception) {
            // parsing failed
            scheduleViewHolder.cardView.setCardBackgroundColor(context.getColor(R.color.white))
            // Text colors are reset too, because a recycled holder may still carry the colors of
            // an earlier row.
            scheduleViewHolder.titleView.setTextColor(context.getColor(R.color.black))
            scheduleViewHolder.subtitleView.setTextColor(context.getColor(R.color.black))
            scheduleViewHolder.detailsView.setTextColor(context.getColor(R.color.black))
        }

        // Visibility is set on every bind so a recycled row never keeps a subtitle state from
        // another item.
        scheduleViewHolder.subtitleView.visibility = if (CommonUtils.isPresent(element.activity.activityGroup)) View.VISIBLE else View.GONE
        scheduleViewHolder.subtitleView.text = element.activity.activityGroup?.name
        scheduleViewHolder.titleView.text = element.activity.name
        // Shows start and end in 24-hour form through separator_n, e.g. "09:00" and "10:30".
        scheduleViewHolder.detailsView.text = context.getString(
            R.string.separator_n,
            DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(element.interval.start), DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(element.interval.end)
        )
    }
}
