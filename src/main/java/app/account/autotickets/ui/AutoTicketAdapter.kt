/*
 * Binds AutoTicket rows for a list adapter. createItemHolder wraps each inflated row in an
 * AutoTicketViewHolder, and every holder shares the adapter's one Activity registry. bindItem then
 * fills the row: localized weekday labels, a title observed from the ticket, a schedule chip,
 * optional from/to chips and per-day highlighting. On each bind the cancel button gets a fresh
 * AutoTicketClickListener, which forwards the ticket and its position to the handler given to the
 * constructor.
 */
package app.account.autotickets.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import app.data.repository.RequestRegistry
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowTicketAutoBinding
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.AutoTicket
import app.util.CommonUtils
import java.util.Locale
import org.joda.time.chrono.ISOChronology

class AutoTicketAdapter constructor(
    context: Context,
    private val ticketClickHandler: ((AutoTicket, Int, Map<View?, String?>?) -> Unit)?
) : BaseStateListAdapter<AutoTicket, ItemViewHolder<AutoTicket>>(context, AutoTicket.COMPARATOR, null) {
    /**
     * Created once per adapter and handed to every holder, which passes it back into getTitle when
     * its row is bound.
     */
    private val activityHelper: RequestRegistry<Activity> = RequestRegistry()
    override fun getItemLayout(position: Int): Int = R.layout.row_ticket_auto

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<AutoTicket> {
        val binding = RowTicketAutoBinding.bind(itemView)
        return AutoTicketViewHolder(binding, activityHelper)
    }

    override fun bindItem(
        context: Context, holder: ItemViewHolder<AutoTicket>,
        item: AutoTicket, position: Int
    ) {
        val ticketHolder = holder as AutoTicketViewHolder
        val ticket: AutoTicket = item

        // ISO day-of-week values run from Monday 1 to Sunday 7, so index 0 maps to 7 and the first
        // view gets the short Sunday name, for example "Sun" in an English locale.
        val dayFormatter: org.joda.time.DateTimeField = ISOChronology.getInstance().dayOfWeek()
        // Joda day-of-week numbers, Sunday first to match the order of the day views
        val days: IntArray = intArrayOf(7, 1, 2, 3, 4, 5, 6)
        ticketHolder.dayViews.forEachIndexed{ index, dayText ->
            dayText.text = dayFormatter.getAsShortText(days[index], Locale.getDefault())
        }

        // The title arrives later through LiveData, with the holder as lifecycle owner;
        // TicketTitleObserver writes it only once its data is non-null.
        ticket.getTitle(ticketHolder.activityHelper).observe(ticketHolder, TicketTitleObserver(ticketHolder))
        ticketHolder.scheduleChip.text = ticket.schedule

        ticketHolder.fromChip.text = ticket.from
        // A null endpoint hides the chip with GONE, so it takes no space in the row.
        ticketHolder.fromChip.visibility = if (ticket.from != null) View.VISIBLE else View.GONE

        ticketHolder.toChip.text = ticket.to
        ticketHolder.toChip.visibility = if (ticket.to != null) View.VISIBLE else View.GONE

        val enabledDayColor = CommonUtils.resolveColor(context, R.color.primaryColor)
        val disabledDayColor = context.getColor(R.color.colorDivider)
        // Both branches set color and style, so a holder reused from another ticket keeps no
        // earlier highlight.
        for (i in ticketHolder.dayViews.indices) {
            // i is the position in dayViews, which runs Sunday first, so the Sunday label is
            // tested with isDayIncluded(0).
            if (ticket.isDayIncluded(i)) {
                ticketHolder.dayViews.get(i).setTextColor(enabledDayColor)
                ticketHolder.dayViews.get(i)
                    .setTypeface(ticketHolder.dayViews.get(i).getTypeface(), Typeface.BOLD)
            } else {
                ticketHolder.dayViews.get(i).setTextColor(disabledDayColor)
                ticketHolder.dayViews.get(i)
                    .setTypeface(Typeface.create(ticketHolder.dayViews.get(i).getTypeface(), Typeface.NORMAL))
            }
        }

        ticketHolder.binding.cancelButton.setOnClickListener(
            AutoTicketClickListener(ticketClickHandler,ticket, position)
        )
    }

}
