/*
 * Turns a loaded Activity into the voucher-issue message: once data arrives it detaches the given
 * liveData from unableResponse and publishes a string with the activity title and the ticket's
 * start text.
 */
package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Activity
import app.network.result.Resource
import com.beldavik.old.core.presentation.helper.TicketUnableResponse
import app.startup.App

class VoucherIssueObserver(
    private val viewModel: AdmissionViewModel,
    private val liveData: LiveData<*>,
    private val response: TicketUnableResponse
) : Observer<Resource<*>> {
    override fun onChanged(activityResource: Resource<*>) {
        // Updates without data are ignored and the observer stays attached.
        if (activityResource.data != null) {
            val notVisibleActivity = activityResource.data as Activity
            viewModel.unableResponse.removeSource(liveData)
            // response.ticket must be non-null here or the !! throws.
            viewModel.unableResponse.value = App.context.getString(
                R.string.booking_message_issue_voucher,
                notVisibleActivity.title, response.ticket!!.startingAtText
            )
        }
    }
}
