/*
 * Binds ScheduleBlock.Joined items to schedule row cards for a BaseListAdapter list. The base
 * class inflates row_schedule, createItemHolder wraps each view in a ScheduleViewHolder, and
 * bindItem fills it. The activity's color string sets the card background, titleTextColor picks a
 * readable text color for that background, and the group name, activity name and start–end times
 * fill the three text views.
 */
package app.schedule.nav

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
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
) : BaseListAdapter<ScheduleBlock.Joined, ItemViewHolder<ScheduleBlock.Joined>>(context, ScheduleBlock.Joined.COMPARATOR, onItemClick) {

    override fun getItemLayout(viewType: Int) = R.layout.row_schedule

    /**
     * The binding is made once per holder here; bindItem casts its holder back to
     * ScheduleViewHolder and relies on getting this same object.
     */
    override fun createItemHolder(view: View, viewType: Int): ItemViewHolder<ScheduleBlock.Joined> {
        val binding: RowScheduleBinding = RowScheduleBinding.bind(view)
        return ScheduleViewHolder(binding)
    }

    override fun bindItem(
        context: Context,
        holder: ItemViewHolder<ScheduleBlock.Joined>,
        element: ScheduleBlock.Joined,
        position: Int,
    ) {
        val scheduleViewHolder = holder as ScheduleViewHolder
        try {
            // An unparseable color string throws here and a translucent color throws inside
            // titleTextColor; both end in the catch below.
            val color = Color.parseColor(element.activity.color)
            scheduleViewHolder.cardView.setCardBackgroundColor(color)

            // readable text color for the card background
            val textColorPalette = titleTextColor(color)
            scheduleViewHolder.titleView.setTextColor(textColorPalette)
            scheduleViewHolder.subtitleView.setTextColor(textColorPalette)
            scheduleViewHolder.detailsView.setTextColor(textColorPalette)
        } catch (ignored: Exception) {
            // parsing failed
            scheduleViewHolder.cardView.setCardBackgroundColor(context.getColor(R.color.white))
            // The fallback is a white card with black text, set on all three views so a recycled
            // row keeps no colors from an earlier item.
            scheduleViewHolder.titleView.setTextColor(context.getColor(R.color.black))
            scheduleViewHolder.subtitleView.setTextColor(context.getColor(R.color.black))
            scheduleViewHolder.detailsView.setTextColor(context.getColor(R.color.black))
        }

        // Without a group the subtitle is hidden and its text is set to null.
        scheduleViewHolder.subtitleView.visibility = if (element.activity.activityGroup != null) View.VISIBLE else View.GONE
        scheduleViewHolder.subtitleView.text = element.activity.activityGroup?.name
        scheduleViewHolder.titleView.text = element.activity.name
        // Both ends print as 24-hour "HH:mm" in the default locale, so an interval from 9:05 to
        // 10:30 passes "09:05" and "10:30" to separator_n.
        scheduleViewHolder.detailsView.text = context.getString(
            R.string.separator_n,
            DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(element.interval.start), DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(element.interval.end)
        )
    }

    /**
     * The title text color androidx.palette's Palette.Swatch gives for this background (palette is
     * not on the class path; its rule is done here with androidx.core's ColorUtils): white or
     * black at the lowest alpha with 3:1 contrast, preferring the side that also reaches 4.5:1 for
     * body text. A translucent background throws, as it does in Swatch.
     */
    private fun titleTextColor(rgb: Int): Int {
        val lightBodyAlpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, rgb, 4.5f)
        val lightTitleAlpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, rgb, 3.0f)
        // On an opaque black background white reaches both 4.5:1 and 3:1, so white comes back with
        // the alpha found for 3:1.
        if (lightBodyAlpha != -1 && lightTitleAlpha != -1) {
            return ColorUtils.setAlphaComponent(Color.WHITE, lightTitleAlpha)
        }
        val darkBodyAlpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, rgb, 4.5f)
        val darkTitleAlpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, rgb, 3.0f)
        // On a white background white can never reach 3:1, so both light alphas are -1 and this
        // branch returns black.
        if (darkBodyAlpha != -1 && darkTitleAlpha != -1) {
            return ColorUtils.setAlphaComponent(Color.BLACK, darkTitleAlpha)
        }
        // This is reached when neither color reaches both ratios; white is used if it reaches 3:1,
        // otherwise black.
        return if (lightTitleAlpha != -1) ColorUtils.setAlphaComponent(Color.WHITE, lightTitleAlpha)
        else ColorUtils.setAlphaComponent(Color.BLACK, darkTitleAlpha)
    }
}
