/*
 * Chains two resources. It waits for a string resource, then starts a UserByIdResource with key as
 * the user id and the received string as the token. A PaymentStatusObserver relays that lookup
 * into result.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.User

class UserIdObserver(val result: MediatorLiveData<Resource<User>>, private val source: LiveData<Resource<String>>, private val key: String) : Observer<Resource<String>?> {
    override fun onChanged(userId: Resource<String>?) {
        if(userId?.status == ResourceStatus.LOADING) {
            result.value = Resource(ResourceStatus.LOADING, null, null)
        } else if(userId?.status == ResourceStatus.SUCCESS) {
            // The string source is detached first, so no later value can start a second lookup; a
            // success with null data throws at the !!.
            result.removeSource(source)
            // Continue with the user lookup once the first value has arrived
            val uApi = UserByIdResource(key, userId.data!!)
            val uuApi = uApi.result
            result.addSource(uuApi, PaymentStatusObserver(this))
        } else if(userId?.status == ResourceStatus.ERROR) {
            result.removeSource(source)
            result.value = Resource(ResourceStatus.ERROR, null, userId?.error)
        }
    }
}
