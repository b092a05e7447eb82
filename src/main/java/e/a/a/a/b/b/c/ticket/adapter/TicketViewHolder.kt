/*
 * Binds one ticket into a row: a date block with day, weekday and month labels, plus title,
 * subtitle, status icon and not-paid alert. The date labels compare the ticket's start day with
 * today in the building's time zone, which is looked up in the local database by evteNorId. The
 * title arrives later through getTitle's LiveData and is written by TitleObserver.
 * defaultDayTextSize keeps the layout's day size so a recycled row can restore it.
 */
package e.a.a.a.b.b.c.ticket.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.data.repository.RequestRegistry
import app.ui.branches.ItemViewHolder

import com.beldavik.apilates.R
import com.beldavik.databinding.RowTicketBinding
import com.beldavik.old.core.data.local.database.AppDatabase
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.Ticket

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import app.startup.App

class TicketViewHolder(binding: RowTicketBinding, private val activityRepository: RequestRegistry<Activity>) :
    ItemViewHolder<Ticket>(binding.root) {

    companion object {
        const val defaultViewType = 0
    }

    lateinit var weekDayView: TextView
    lateinit var dayView: TextView
    lateinit var monthView: TextView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var statusImageView: ImageView
    lateinit var notPaidImageView: ImageView
    /**
     * Captured in pixels in init, so bindTicket can restore it after a long day label shrank the
     * text in a recycled row.
     */
    private val defaultDayTextSize: Float

    init {
        weekDayView = binding.viewRowTicketDate.textViewRowDateWeek
        dayView = binding.viewRowTicketDate.textViewRowDateDay
        monthView = binding.viewRowTicketDate.textViewRowDateMonth
        titleView = binding.textViewRowTicketTitle
        subtitleView = binding.textViewRowTicketSubtitle
        statusImageView = binding.imageViewRowTicketStatus
        notPaidImageView = binding.imageViewRowTicketNotPaid
        defaultDayTextSize = dayView.textSize
    }

    fun bindTicket(context: Context, ticket: Ticket) {
        val buildingId = ticket.evteNorId
        // A ticket without startingAt throws here, before the try block below can catch anything.
        val startDate = ticket.startingAt!!

        val dates = try {
            // Midnight of the start date in the ticket's own zone, used to compare calendar days.
            val startDay = startDate.toLocalDate().toDateTimeAtStartOfDay(startDate.zone)
            // Falls back to the device zone when the branch building's zone cannot be resolved
            val timeZone = try {
                // DateTimeZone.forID(null) returns the default zone, so a missing building id,
                // building or zone also ends up on the device zone.
                DateTimeZone.forID(
                    buildingId?.let {
                        AppDatabase.getInstance(App.context).evteNorDao().findById(it)?.timeZone
                    }
                )
            } catch (e: IllegalStateException) {
                DateTimeZone.getDefault()
            } catch (e: IllegalArgumentException) {
                DateTimeZone.getDefault()
            }
            val now = DateTime(timeZone)
            // isEqual compares instants, so both midnights must be the same moment. With equal
            // zones, a ticket starting at 18:00 today matches. If the zones differ by an hour, the
            // midnights differ and today is false.
            val today = startDay.isEqual(now.toLocalDate().toDateTimeAtStartOfDay(now.zone))
            // Three labels in order: day slot, weekday and month. For today, the day slot holds
            // the upper-cased today string and the other two are blank.
            listOf(
                when {
                    today -> App.context.getString(R.string.global_today)
                        .uppercase(Locale.getDefault())

                    else -> startDate.dayOfMonth().getAsText(Locale.getDefault())
                },
                when {
                    // Outside today, the EEE weekday and MMM month short forms have their dots
                    // removed, so a printed "lun." shows as "lun".
                    today -> ""
                    else -> DateTimeFormat.forPattern("EEE").withLocale(Locale.getDefault())
                        .print(startDate).replace(".", "")
                },
                when {
                    today -> ""
                    else -> DateTimeFormat.forPattern("MMM").withLocale(Locale.getDefault())
                        .print(startDate).replace(".", "")
                }
            )
        } catch (e: NullPointerException) {
            // Any NullPointerException raised while building the labels blanks all three.
            listOf("", "", "")
        }
        dayView.text = dates[0]
        // A label longer than 3 characters, such as a 5-letter today word, drops to 18sp. A
        // 2-digit day like 12 gets the captured pixel size back, undoing 18sp left by an earlier
        // ticket.
        if (dayView.text.length > 3) {
            dayView.textSize = 18f
        } else {
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultDayTextSize)
        }
        weekDayView.text = dates[1]
        monthView.text = dates[2]

        // Cleared first so a recycled row does not show the previous ticket's title until getTitle
        // delivers a new one.
        titleView.text = App.context.getString(R.string.generic_empty)
        subtitleView.text = App.context.getString(R.string.generic_empty)
        // Observed with this holder as owner; TitleObserver writes the title only when the
        // resource carries data.
        ticket.getTitle(activityRepository).observe(this,TitleObserver(this))
        subtitleView.text = ticket.subtitle
        statusImageView.setImageResource(ticket.getStatusIcon())
        statusImageView.setColorFilter(App.context.getColor(ticket.getStatusColor()))
        statusImageView.visibility = View.VISIBLE
        // Only a true result shows the not-paid icon; false or null hides it.
        if(ticket.shouldShowAlert() == true){
            notPaidImageView.visibility = View.VISIBLE
        }else {
            notPaidImageView.visibility = View.GONE
        }
    }

}
