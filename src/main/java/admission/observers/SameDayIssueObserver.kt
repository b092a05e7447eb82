/*
 * Turns a loaded Activity into the same-day conflict message: once data arrives it detaches the
 * view model's sourceLiveData from unableResponse and publishes a formatted string with the
 * activity title and the swap ticket's start text.
 */
package admission.observers

import androidx.lifecycle.Observer
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Activity
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.TicketUnableResponse
import app.startup.App

class SameDayIssueObserver(
    private val viewModel: AdmissionViewModel,
    private val unableResponse: TicketUnableResponse?
) : Observer<Resource<*>> {
    override fun onChanged(activityResource: Resource<*>) {
        // Updates without data are ignored, so the observer stays attached until the activity
        // loads.
        if (activityResource.data != null) {
            val notVisibleActivity = activityResource.data as Activity
            viewModel.unableResponse.removeSource(viewModel.sourceLiveData)
            viewModel.unableResponse.value = App.context.getString(
                R.string.booking_message_issue_same_day,
                notVisibleActivity.title, unableResponse!!.ticketForSwap!!.startingAtText
            )
        }
    }

}
