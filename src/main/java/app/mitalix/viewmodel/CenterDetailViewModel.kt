/*
 * View model for a center detail screen: setting centerIdInput drives two streams built by
 * Transformations.switchMap, the EvteNor list for that id and the Center itself. The mapper
 * objects hold no state; each call wraps the id in a new EvteNorListResource or asks
 * CenterRepository, and returns LiveData of Resource.
 */
package app.mitalix.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.viewmodel.BaseViewModel
import app.data.repository.EvteNorListResource
import app.data.repository.CenterRepository
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center

class CenterDetailViewModel : BaseViewModel() {

    val centerIdInput = MutableLiveData<String>()

    val branchBuildings = Transformations.switchMap(centerIdInput, BranchBuildingsByCenterMapper)

    val center = Transformations.switchMap(centerIdInput, CenterMapper)

    object BranchBuildingsByCenterMapper : Function<String, LiveData<Resource<List<EvteNor>>>> {

        override fun apply(input: String) = EvteNorListResource(input).result
    }

    object CenterMapper : Function<String, LiveData<Resource<Center>>> {

        override fun apply(input: String) = CenterRepository.getCenter(input)
    }
}
