/*
 * Turns a successful event resource into a plain-text share intent and starts it from the
 * fragment's activity; an error resource is shown through the content holder instead.
 */
package admission.observers

import android.content.Intent
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.feed.model.ActivityFilter
import app.network.result.Resource
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import org.joda.time.format.DateTimeFormat

internal class ShareEventObserver(
    private val fragment: AdmissionFragment
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        // Loading and null resources do nothing.
        if (resource?.status == ResourceStatus.SUCCESS) {
            val item = fragment.item as AdmissionFragment.ContentHolder
            // A success is expected to carry non-null ActivityFilter data.
            val event = resource.data!! as ActivityFilter
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // booking_share is filled with the label, start, end and description in that
                // order, and both dates use the locale's medium date-time format.
                putExtra(
                    Intent.EXTRA_TEXT,
                    item.fragment.getString(
                        R.string.booking_share,
                        event.label,
                        DateTimeFormat.mediumDateTime().print(event.startDate),
                        DateTimeFormat.mediumDateTime().print(event.endDate),
                        event.description
                    )
                )
                type = "text/plain"
            }
            // The intent is started directly without a chooser, so the fragment must be attached
            // to an activity at this point.
            item.fragment.activity!!.startActivity(intent)
        } else if (resource?.status == ResourceStatus.ERROR) {
            val item = fragment.item as AdmissionFragment.ContentHolder
            // An error resource must carry a non-null error.
            item.showError(resource.error!!)
        }
    }
}
