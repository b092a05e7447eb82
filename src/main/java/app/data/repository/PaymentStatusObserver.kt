/*
 * Copies each user resource into the result of the UserIdObserver that created it, keeping the
 * status, the data on success and the error on failure. It never detaches itself, so every later
 * value is forwarded too.
 */
package app.data.repository

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.User

class PaymentStatusObserver(private val owner: UserIdObserver) : Observer<Resource<User>> {
    override fun onChanged(status: Resource<User>) {
        if(status.status == ResourceStatus.LOADING) {
            owner.result.value = Resource(ResourceStatus.LOADING, null, null)
        } else if(status.status == ResourceStatus.SUCCESS) {
            owner.result.value = Resource(ResourceStatus.SUCCESS, status.data, null)
        } else if(status.status == ResourceStatus.ERROR) {
            owner.result.value = Resource(ResourceStatus.ERROR, null, status.error)
        }
    }
}
