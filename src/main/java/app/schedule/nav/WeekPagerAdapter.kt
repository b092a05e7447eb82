/*
 * Pages one ScheduleListFragment per day starting from dateTime, ordering pages by weekday from
 * the locale's first day of the week rather than by date. The init block fills dates slot by slot
 * and stores in firstDayOffset the page that holds dateTime itself. getItem passes the evteNorId
 * and that page's date as fragment arguments.
 */
package app.schedule.nav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.schedule.ui.list.ScheduleListFragment
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Calendar
import java.util.Locale

internal class WeekPagerAdapter(
    fm: FragmentManager,
    private val evteNorId: String,
    dayCount: Int,
    dateTime: DateTime,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val dates: Array<DateTime>
    var firstDayOffset = 0

    init {
        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek

        dates = arrayOfNulls<DateTime>(dayCount).also {
            // each day goes to its position in the week, counted from the locale's first day of the week
            for (dayOffset in 0 until dayCount) {
                // Joda counts Monday as 1 through Sunday as 7, while Calendar counts Sunday as 1,
                // so firstDayOfWeek - 1 gives 0 for a Sunday start and 1 for a Monday start.
                it[dayOfWeekIndex(dateTime.plusDays(dayOffset), dayCount, firstDayOfWeek - 1)] = dateTime.plusDays(dayOffset)
            }
        }.requireNoNulls().also {
            firstDayOffset = dayOfWeekIndex(dateTime, dayCount, firstDayOfWeek - 1)
        }
    }

    fun dayOfWeekIndex(weekDay: DateTime, numberOfDays: Int, firstDayOfWeek: Int): Int {
        // Adding numberOfDays keeps the value non-negative before the %. With a Monday start (1)
        // and 7 days, Monday gives (1-1+7)%7 = 0 and Sunday gives (7-1+7)%7 = 6; with a Sunday
        // start (0), Sunday gives 14%7 = 0.
        val dayOfWeekIndex: Int = (weekDay.dayOfWeek().get() - firstDayOfWeek + numberOfDays) % numberOfDays
        return dayOfWeekIndex
    }

    override fun getItem(position: Int): Fragment {
        val date = dates.get(position)
        val fragment: Fragment = ScheduleListFragment()
        val bundle = Bundle()
        bundle.putString("evteNorId", evteNorId)
        bundle.putSerializable("date", date)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount() = dates.size

    override fun getPageTitle(position: Int): CharSequence {
        // Dots are stripped, so an abbreviation such as "lun." shows as "lun".
        return DateTimeFormat.forPattern("EEE").withLocale(Locale.getDefault()).print(dates.get(position)).replace(".", "")
    }

}
