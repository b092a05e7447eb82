/*
 * Ticket lookups that share one api and database. ticketsResource builds a date-range resource.
 * getAdmissionTicket reads purely from the local ticket DAO and wraps what it observes in a
 * MediatorLiveData of Resource.
 */
package app.data.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus.LOADING
import app.data.resource.ResourceStatus.SUCCESS
import app.network.result.BaseRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.Ticket
import org.joda.time.LocalDate

@SuppressLint("StaticFieldLeak")
object AdmissionTicketSource : BaseRepository() {

    /** GET activities/{id}/tickets?from_date=&to_date=: the user's tickets for an activity in a range. */
    fun ticketsResource(activityId: String, fromDate: LocalDate, toDate: LocalDate) =
        TicketsForDateRangeResource(activityId, fromDate, toDate)

    fun getAdmissionTicket(admission: Admission): LiveData<Resource<Ticket>> {
        // A null fullLinkedAdmissionsIdsCache becomes an empty list, so the DAO query always gets
        // a non-null list.
        val ticketLD = database.ticketDao().observeFiltered(admission.id, admission.linkedAdmissionId, admission.fullLinkedAdmissionsIdsCache ?: ArrayList(), admission.getPhantomId())
        val result = MediatorLiveData<Resource<Ticket>>()
        // Starts as LOADING so observers have a state before the DAO emits for the first time.
        result.value = Resource(LOADING, null, null)
        result.addSource(ticketLD, TicketObserver(result))
        return result
    }

    /**
     * Forwards each DAO emission into the mediator for as long as the source stays attached.
     */
    class TicketObserver(private val result: MediatorLiveData<Resource<Ticket>>) : Observer<Ticket?> {

        override fun onChanged(ticket: Ticket?) {
            // Every emission, even a null ticket, is reported as SUCCESS; a missing ticket reaches
            // the caller as SUCCESS with null data.
            result.value = Resource(SUCCESS, ticket, null)
        }

    }

}
