/*
 * Deduplicates requests by id, handing back the first LiveData stored for an id and ignoring later
 * callbacks for it, so callers share one stream.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.BaseEntity

class RequestRegistry<T: BaseEntity> {
    val requests = HashMap<String, LiveData<Resource<T>>>()

    fun getOrCreateRequest(id: String, callback: LiveData<Resource<T>>): LiveData<Resource<T>> {
        return if(requests[id] != null) {
            requests[id]!!
        } else {
            requests.put(id, callback)
            callback
        }
    }
}
