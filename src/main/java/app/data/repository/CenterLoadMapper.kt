package app.data.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.data.resource.ResourceStatus.ERROR
import app.data.resource.ResourceStatus.LOADING
import app.data.resource.ResourceStatus.SUCCESS
import app.data.resource.ValueLiveData
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Center

object CenterLoadMapper : Function<Resource<String>, LiveData<Resource<Center>>> {

    /**
     * Once the id is known, switches to the center's own LiveData.
     */
    override fun apply(input: Resource<String>): LiveData<Resource<Center>> = when (input.status) {
        LOADING -> ValueLiveData(Resource(LOADING, null, null))
        // A SUCCESS without an id (the branch left the cache, e.g. on logout) passes on with no center.
        SUCCESS ->  input.data?.let { CenterRepository.getCenter(it) } ?: ValueLiveData(Resource(SUCCESS, null, null))
        ERROR -> ValueLiveData(Resource(ERROR, null, input.error))
        else -> ValueLiveData(Resource(LOADING, null, null))
    }
}
