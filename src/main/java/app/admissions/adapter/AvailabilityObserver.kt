/*
 * Turns an availability Resource into the row's status look, then recomputes the capacity text on
 * every emission. A null resource, loading and error all show the same grey unknown look; success
 * picks the icon, color, message and style from the AdmissionState in data.
 */
package app.admissions.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Admission

class AvailabilityObserver(private val viewHolder: AdmissionViewHolder, private val context: Context, private val admission: Admission) : Observer<Resource<*>?> {

    override fun onChanged(o: Resource<*>?) {
        when {
            // A null resource is treated like loading.
            o == null || o.status == ResourceStatus.LOADING -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_search_24, R.color.black_26, R.string.booking_status_unknown, Typeface.NORMAL, true)
            o.status == ResourceStatus.SUCCESS -> {
                // Null data, or a state not listed below, reaches the empty else and leaves the
                // previous status look unchanged.
                when (o.data as Admission.AdmissionState?) {
                    Admission.AdmissionState.ADMISSION_AVAILABLE -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_event_available_24, R.color.booking_status_available, R.string.booking_status_available, Typeface.NORMAL, true)
                    // Joined and enqueued are the only states drawn in bold; every other state
                    // uses the normal style.
                    Admission.AdmissionState.ADMISSION_JOINED -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_done_all_24, R.color.booking_status_booked, R.string.booking_status_booked, Typeface.BOLD, true)
                    Admission.AdmissionState.ADMISSION_ENQUEUED -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_hourglass_empty_24, R.color.booking_status_full, R.string.booking_status_at_queue, Typeface.BOLD, true)
                    Admission.AdmissionState.ADMISSION_GLOBAL_QUEUED -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_event_24, R.color.booking_status_full, R.string.global_queue, Typeface.NORMAL, true)
                    Admission.AdmissionState.ADMISSION_PAST -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_event_busy_24, R.color.booking_status_disable, R.string.booking_status_past, Typeface.NORMAL, true)
                    Admission.AdmissionState.ADMISSION_UNKNOWN -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_search_24, R.color.black_26, R.string.booking_status_unknown, Typeface.NORMAL, true)
                    else -> {}
                }
            }
            // Error is drawn exactly like loading, so the row cannot tell a failed lookup from one
            // still in progress.
            o.status == ResourceStatus.ERROR -> AdmissionViewHolder.setStatus(viewHolder, context, R.drawable.ic2_outline_search_24, R.color.black_26, R.string.booking_status_unknown, Typeface.NORMAL, true)
        }
        // Capacity shows only when the holder flag is set and both caches are non-null; for 7
        // valid linked tickets and a total of 12, the format string gets 7 then 12.
        if (!viewHolder.capacityVisible || admission.capacityTotalCache == null || admission.validLinkedTicketsCache == null){
            viewHolder.capacity.visibility = View.GONE
        } else {
            viewHolder.capacity.visibility = View.VISIBLE
            viewHolder.capacity.text = context.getString(R.string.booking_row_capacity, admission.validLinkedTicketsCache, admission.capacityTotalCache)
        }
    }

}
