/*
 * Converts calendar results into a boolean readiness resource on calendarReady, so the screen
 * learns whether a calendar exists without handling the calendar itself.
 */
package app.profile.calendar

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource

// Reports whether a calendar was loaded: true when data arrived, false when the load succeeded empty
internal class CalendarReadyObserver(private val viewModel: SubscriptionCalendarViewModel) : Observer<Resource<*>?> {
    override fun onChanged(result: Resource<*>?) {
        // The result must be non-null, since the !! throws otherwise.
        val status = result!!.status
        if (status == ResourceStatus.LOADING) {
            viewModel.calendarReady.setValue(Resource(ResourceStatus.LOADING, null, null))
        } else if (status == ResourceStatus.SUCCESS && result.data != null) {
            // The data check must come before the plain SUCCESS branch, which would otherwise
            // catch every success.
            viewModel.calendarReady.setValue(Resource(ResourceStatus.SUCCESS, true, null))
        } else if (status == ResourceStatus.SUCCESS) {
            viewModel.calendarReady.setValue(Resource(ResourceStatus.SUCCESS, false, null))
        } else if (status == ResourceStatus.ERROR) {
            viewModel.calendarReady.setValue(Resource(ResourceStatus.ERROR, null, result.error))
        }
    }
}
