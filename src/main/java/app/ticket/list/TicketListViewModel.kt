/*
 * Builds a paged ticket list driven by ticketTrigger, where each posted string creates a new
 * paging resource, and tickets, status and isEmpty follow whichever resource is current.
 */
package app.ticket.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.data.repository.TicketPagingByTypeSource
import app.data.repository.TicketPagingSource
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.Ticket

class TicketListViewModel(type: Int?) : BaseViewModel() {

    /**
     * Nothing downstream emits until a value is set here.
     */
    val ticketTrigger = MutableLiveData<String>()

    /**
     * Only a type of 0 selects the by-type source, and null or any other value uses the general
     * one.
     */
    val ticketList: LiveData<ResourceSource<Ticket>> = if (type != null && type == 0)
        ticketTrigger.map { source -> TicketPagingByTypeSource(source, 10).resource }
    else ticketTrigger.map { source -> TicketPagingSource(source, 10).resource }

    /**
     * switchMap drops the previous resource's streams when the trigger changes, so stale pages
     * stop arriving.
     */
    val tickets: LiveData<PagedList<Ticket>> = ticketList.switchMap { liveData -> liveData.data }

    val status: LiveData<ResourceStatus> = ticketList.switchMap { liveData -> liveData.status }

    val isEmpty: LiveData<Boolean> = ticketList.switchMap { liveData -> liveData.isEmpty }
}
