/*
 * Exposes a paged agreement source with a page size of 10 and derives a list state from it.
 * Whenever the source's status changes, items switches to the source's error stream mapped so that
 * each value pairs that status with the error. pagedList is the source's data passed straight
 * through, and signingStatus holds SingleEvent<Boolean> values for observers.
 */
package app.agreements.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import app.data.viewmodel.BaseViewModel
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.data.repository.AgreementPageSource
import app.network.result.ApiError
import app.result.SingleEvent
import com.beldavik.old.core.data.local.model.Agreement

class AgreementViewModel : BaseViewModel() {

    val repository = AgreementPageSource(pageSize = 10).resource

    // List status
    val items = Transformations
        .switchMap(repository.status, AgreementSwitchFunction(repository))

    // Data
    val pagedList = repository.data

    val signingStatus = androidx.lifecycle.MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Serves as the switchMap function. For each status it returns resourceError mapped through an
     * AgreementStateMapper fixed to that status.
     */
    class AgreementSwitchFunction(
        private val repository: ResourceSource<Agreement>
    ) : Function<ResourceStatus, LiveData<Pair<ResourceStatus, ApiError?>>> {

        override fun apply(status: ResourceStatus): LiveData<Pair<ResourceStatus, ApiError?>> {
            return Transformations.map(
                repository.resourceError,
                AgreementStateMapper(
                    srcStatus = status
                )
            )
        }

    }

}
