/*
 * Exposes a paged list of EvteNor buildings and its load status from one resource, plus a flag
 * derived from pending items. buildingsResource emits a single ResourceSource from
 * EvteNorPageCallback once it is first observed, running in viewModelScope. buildings and
 * buildingsStatus switch to that source's data and status streams. The mapper objects fall back to
 * a fresh ValueLiveData when the resource is null.
 */
package app.discover.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import androidx.paging.PagedList
import app.data.repository.EvteNorPageCallback
import app.data.repository.PendingCountRepository
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.EvteNor
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

class CenterListViewModel : BaseViewModel() {

    val buildingsResource = liveData<ResourceSource<EvteNor>>(viewModelScope.coroutineContext) {
        emit(EvteNorPageCallback(20).resource)
    }

    val buildings: LiveData<PagedList<EvteNor>> =
        Transformations.switchMap(buildingsResource, BuildingsLiveDataMapper)

    val buildingsStatus: LiveData<ResourceStatus> =
        Transformations.switchMap(buildingsResource, StatusLiveDataMapper)

    /**
     * True while PendingCountRepository.hasPendingItems() reports false, via NegateBooleanMapper.
     */
    val isNotAuthenticated: LiveData<Boolean> =
        Transformations.map(PendingCountRepository.hasPendingItems(), NegateBooleanMapper)

    object NegateBooleanMapper : Function<Boolean, Boolean> {
        override fun apply(input: Boolean): Boolean {
            return !input
        }
    }

    /**
     * Null input yields a new ValueLiveData rather than a null LiveData.
     */
    object BuildingsLiveDataMapper : Function<ResourceSource<EvteNor>, LiveData<PagedList<EvteNor>>> {
        override fun apply(input: ResourceSource<EvteNor>?): LiveData<PagedList<EvteNor>> =
            input?.data ?: ValueLiveData()
    }

    object StatusLiveDataMapper : Function<ResourceSource<EvteNor>, LiveData<ResourceStatus>> {
        override fun apply(input: ResourceSource<EvteNor>?): LiveData<ResourceStatus> =
            input?.status ?: ValueLiveData()
    }
}
