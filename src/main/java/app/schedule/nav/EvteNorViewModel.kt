/*
 * Keeps evteNor tied to the id most recently put in evteNorIdInput: the input and the stateless
 * lookup object are handed to Transformations.switchMap, and the lookup turns each id into the
 * LiveData returned by EvteNorRepository.get(id).
 */
package app.schedule.nav

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.EvteNorRepository
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.EvteNor

class EvteNorViewModel : BaseViewModel() {
    private object EvteNorLookup: Function<String, LiveData<Resource<EvteNor>>> {
        override fun apply(evteNorId: String): LiveData<Resource<EvteNor>> {
            return EvteNorRepository.get(evteNorId)
        }
    }

    val evteNorIdInput = MutableLiveData<String>()

    val evteNor = Transformations.switchMap(evteNorIdInput, EvteNorLookup)
}
