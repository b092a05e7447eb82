/*
 * Exposes the auto-ticket list for one subscription and starts cancellations. Setting
 * suscriptionId derives autoTickets, a source built by AdmissionTicketSource.getAutoTickets for
 * that id. The four switchMap properties each follow one LiveData of that source (paged items,
 * status, empty flag, error) through a stateless mapper object. cancelAutoTicket stands apart from
 * this chain and returns a new delete resource's result for the caller to observe.
 */
package app.account.autotickets.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.paging.PagedList
import app.data.repository.AdmissionTicketSource
import app.data.repository.AutoTicketDeleteResource
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.AutoTicket

class AutoTicketsViewModel : BaseViewModel() {
    val suscriptionId = MutableLiveData<String>()
    val autoTickets = Transformations.map(
        suscriptionId
    ) { subscriptionId ->
        AdmissionTicketSource
            .getAutoTickets(subscriptionId)
    }
    val pagedAutoTickets =
        Transformations.switchMap(autoTickets, ResourceDataMapper)
    val status =
        Transformations.switchMap(autoTickets, ResourceStatusMapper)
    val isEmpty =
        Transformations.switchMap(autoTickets, ResourceIsEmptyMapper)
    val resourceError =
        Transformations.switchMap(autoTickets, ResourceErrorMapper)

    /**
     * Each call builds its own AutoTicketDeleteResource. ConfirmCancelClickListener observes the
     * returned LiveData with AutoTicketsStateObserver, which refreshes the list source on success.
     */
    fun cancelAutoTicket(autoTicket: AutoTicket): LiveData<Resource<Void>> {
        return AutoTicketDeleteResource(autoTicket).result
    }

    /**
     * The mappers hold no state and only return one field of their input, so a single instance of
     * each serves every switchMap call.
     */
    object ResourceDataMapper : Function<ResourceSource<AutoTicket>, LiveData<PagedList<AutoTicket>>> {
        override fun apply(input: ResourceSource<AutoTicket>): LiveData<PagedList<AutoTicket>> {
            return input.data
        }
    }

    object ResourceStatusMapper : Function<ResourceSource<AutoTicket>, LiveData<ResourceStatus>> {
        override fun apply(input: ResourceSource<AutoTicket>): LiveData<ResourceStatus> {
            return input.status
        }
    }

    object ResourceIsEmptyMapper : Function<ResourceSource<AutoTicket>, LiveData<Boolean>> {
        override fun apply(input: ResourceSource<AutoTicket>): LiveData<Boolean> {
            return input.emptyStateData
        }
    }

    object ResourceErrorMapper : Function<ResourceSource<AutoTicket>, LiveData<ApiError>> {
        override fun apply(input: ResourceSource<AutoTicket>): LiveData<ApiError> {
            return input.resourceError
        }
    }
}
