/*
 * Turns a resource holding an EvteNor into a resource holding just its name. It detaches from the
 * source after the first value that has data or an error.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.EvteNor

class EvteNorNameMerger<T>(private val result: MediatorLiveData<Resource<String?>>, private val source : LiveData<Resource<T>>) : Observer<Resource<T>?> {
    override fun onChanged(t: Resource<T>?) {
        // Any non-null data is cast to EvteNor and ends the merge with its name, even while
        // loading.
        t?.data.let { it as EvteNor? }?.let { m ->
            result.removeSource(source)
            t?.data.let { a -> a as EvteNor? }?.let {
                result.value = Resource(ResourceStatus.SUCCESS, it.name, null)
            }
        } ?: run {
            // A null resource, or one with neither data nor error, changes nothing and keeps the
            // source attached.
            if(t?.error != null) {
                result.removeSource(source)
                result.value = Resource(ResourceStatus.ERROR, null, t?.error)
            }
        }
    }
}
