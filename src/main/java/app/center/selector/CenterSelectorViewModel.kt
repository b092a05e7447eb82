/*
 * Exposes a paged building list and its loading status for the center selector, both derived from
 * whichever ResourceSource is currently set on branchBuildings.
 */
package app.center.selector

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.paging.PagedList
import app.data.viewmodel.BaseViewModel
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.EvteNor

internal class CenterSelectorViewModel : BaseViewModel() {

    val branchBuildings: MutableLiveData<ResourceSource<EvteNor>> =
            MutableLiveData()

    /**
     * Both derived streams go through switchMap, so each new ResourceSource set on branchBuildings
     * replaces the data and status LiveData they follow. The two mapper objects below pick out the
     * source's data and status.
     */
    val buildings: LiveData<PagedList<EvteNor>> =
        Transformations.switchMap(branchBuildings, BuildingDataMapper)

    val buildingStatus: LiveData<ResourceStatus> =
        Transformations.switchMap(branchBuildings, BuildingStatusMapper)

    private object BuildingDataMapper : Function<ResourceSource<EvteNor>, LiveData<PagedList<EvteNor>>>{

        override fun apply(source: ResourceSource<EvteNor>): LiveData<PagedList<EvteNor>> {
            return source.data
        }
    }

    private object BuildingStatusMapper : Function<ResourceSource<EvteNor>, LiveData<ResourceStatus>>{

        override fun apply(source: ResourceSource<EvteNor>): LiveData<ResourceStatus> {
            return source.status
        }
    }
}
