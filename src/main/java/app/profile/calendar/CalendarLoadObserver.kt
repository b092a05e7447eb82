/*
 * Maps each incoming resource to a data-free one with the same status on the view model's
 * calendarResult, keeping only the error when the load failed.
 */
package app.profile.calendar

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource

internal class CalendarLoadObserver(private val viewModel: SubscriptionCalendarViewModel) : Observer<Resource<*>?> {
    override fun onChanged(result: Resource<*>?) {
        // A null result is treated as still loading.
        if (result == null || result.status == ResourceStatus.LOADING) {
            viewModel.calendarResult.setValue(Resource(ResourceStatus.LOADING, null, null))
        } else if (result.status == ResourceStatus.SUCCESS) {
            viewModel.calendarResult.setValue(Resource(ResourceStatus.SUCCESS, null, null))
        } else {
            viewModel.calendarResult.setValue(Resource(ResourceStatus.ERROR, null, result.error))
        }
    }
}
