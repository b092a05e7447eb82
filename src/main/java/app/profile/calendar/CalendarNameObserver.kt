/*
 * Turns calendar results into the calendar's url on the view model's calendarName, and clears the
 * name on error.
 */
package app.profile.calendar

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar

internal class CalendarNameObserver(private val viewModel: SubscriptionCalendarViewModel) :
    Observer<Resource<SuscriptionCalendar>?> {
    override fun onChanged(result: Resource<SuscriptionCalendar>?) {
        // Assumes a non-null result, since the !! throws on null.
        val status = result!!.status
        if (status == ResourceStatus.SUCCESS) {
            val calendar = result.data
            if (calendar != null) {
                viewModel.calendarName.setValue(calendar.url)
                return
            }
        }
        // A success without data or a loading result leaves calendarName unchanged.
        if (status == ResourceStatus.ERROR) {
            viewModel.calendarName.setValue(null)
        }
    }
}
