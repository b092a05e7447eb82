/*
 * Forwards each calendar resource unchanged, null included, into the view model's calendarResult,
 * which then drives calendarReady and calendarName.
 */
package app.profile.calendar

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar

internal class CalendarResultObserver(private val viewModel: SubscriptionCalendarViewModel) :
    Observer<Resource<SuscriptionCalendar>?> {
    override fun onChanged(result: Resource<SuscriptionCalendar>?) {
        viewModel.calendarResult.setValue(result)
    }
}
