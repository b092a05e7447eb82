/*
 * Renders a ticket resource on the admission screen. It shows a loading indicator while pending
 * and an error on failure. On success it shows the status chip and an optional alert chip, and
 * when the ticket has a live URL it binds to the Custom Tabs service. The resource must be
 * non-null, but its ticket data may be null.
 */
package admission.observers

import android.view.View
import androidx.browser.customtabs.CustomTabsClient
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class TicketStatusObserver(
    private val fragment: AdmissionFragment
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        when (resource!!.status) {
            ResourceStatus.LOADING -> {
                val item = fragment.item as AdmissionFragment.ContentHolder
                item.showLoading()
            }
            ResourceStatus.ERROR -> {
                val item = fragment.item as AdmissionFragment.ContentHolder
                item.hideLoading()
                item.showError(resource.error)
            }
            ResourceStatus.SUCCESS -> {
                val item = fragment.item as AdmissionFragment.ContentHolder
                item.hideLoading()
                // A successful resource with no ticket hides the whole status container.
                if ((resource.data as Ticket?) == null) {
                    item.statusContainer.visibility = View.GONE
                } else {
                    item.statusContainer.visibility = View.VISIBLE
                    // Text, icon and background color all come from the same Ticket, so the chip's
                    // label and look match.
                    item.statusChip.setText((resource.data as Ticket).getStatusString())
                    item.statusChip.setChipIconResource((resource.data as Ticket).getStatusIcon())
                    item.statusChip.setChipBackgroundColorResource((resource.data as Ticket).getStatusColor())
                }
                (resource.data as Ticket?)?.alertString?.let {
                    // The alert chip shows only when there is alert text; the run branch hides it
                    // both when the alert is missing and when the ticket is missing.
                    item.alertChip.setText(it)
                    item.alertChip.visibility = View.VISIBLE
                } ?: run {
                    // Hiding here also clears an alert left over from an earlier ticket value.
                    item.alertChip.visibility = View.GONE
                }
                (resource.data as Ticket?)?.liveUrl?.let {
                    // requireContext needs the fragment to be attached. Only the presence of a
                    // live URL starts the bind; the URL value is not used in this step.
                    val context = fragment.requireContext()
                    // Only binds to Chrome's Custom Tabs service; the connection warms it up
                    CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", CustomTabsConnection(fragment))
                }
            }
        }
    }
}
