/*
 * Combines an availability resource and a ticket-state resource into one admission-state resource.
 * Nothing is emitted until the availability carries data. After that, loading on either side wins,
 * then error, then a success value chosen by precedence.
 */
package app.data.repository

import androidx.lifecycle.MediatorLiveData
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission

/**
 * Acts as a plain two-argument function and writes each combined value into statusLiveData.
 */
class AdmissionStatusReducer(private val statusLiveData: MediatorLiveData<Resource<Admission.AdmissionState>>) : (Resource<Admission.Availability>?, Resource<Admission.TicketState>?) -> Unit {
    override fun invoke(status: Resource<Admission.Availability>?, ticketStatus: Resource<Admission.TicketState>?) {
        // With null or data-less availability the call returns without touching statusLiveData, so
        // its last value stays.
        if(status?.data != null) {
            if(ticketStatus?.status == ResourceStatus.LOADING || status?.status == ResourceStatus.LOADING) {
                statusLiveData.value = Resource(ResourceStatus.LOADING, null, null)
            } else if(ticketStatus?.status == ResourceStatus.ERROR || status?.status == ResourceStatus.ERROR) {
                // The error carried always comes from status; when only the ticket side failed,
                // the error field is whatever status holds, which may be null.
                statusLiveData.value = Resource(ResourceStatus.ERROR, null, status?.error)
            } else {
                // An out-of-date admission wins over the ticket state, which wins over availability
                if(status?.data == Admission.Availability.OUT_OF_DATE) {
                    statusLiveData.value = Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.OUT_OF_DATE, null)
                } else {
                    // Example: availability FULL with ticket state AT_QUEUE yields AT_QUEUE, and
                    // availability AVAILABLE with BOOKED yields BOOKED.
                    if(ticketStatus?.data == Admission.TicketState.BOOKED) {
                        statusLiveData.value = Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.BOOKED, null)
                    } else if(ticketStatus?.data == Admission.TicketState.AT_QUEUE) {
                        statusLiveData.value = Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.AT_QUEUE, null)
                    } else {
                        // Without a booked or queued ticket, each availability maps to the
                        // admission state of the same name.
                        statusLiveData.value = when(status.data) {
                            Admission.Availability.OUT_OF_DATE -> Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.OUT_OF_DATE, null)
                            Admission.Availability.FULL -> Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.FULL, null)
                            Admission.Availability.AVAILABLE -> Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.AVAILABLE, null)
                            Admission.Availability.UNKNOWN -> Resource(ResourceStatus.SUCCESS, Admission.AdmissionState.UNKNOWN, null)
                        }
                    }
                }
            }
        }
    }
}
