/*
 * Second stage after ActivityObserver: it reads an EvteNor record from owner.sourceData, fills the
 * description of the shared branch and emits the finished branch as SUCCESS on owner.result.
 */
package app.data.repository

import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import app.util.LiveDataExtensions
import com.beldavik.old.core.data.local.model.EvteNor

class BranchNameObserver(val owner: ActivityObserver): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<*>?
        val status = ResourceStatus.ERROR

        val buildingResponse = resource?.data as EvteNor?

        if (buildingResponse != null) {

            // The address is used when present, and the name only when the address is null.
            owner.branch.description = buildingResponse.address?: buildingResponse.name

            // sourceData stays attached after success, so each later record updates the
            // description and emits the branch again.
            owner.result.value =  Resource(ResourceStatus.SUCCESS, owner.branch, null)

        }
        else if(resource?.status == status){

            owner.result.removeSource(owner.sourceData)
            LiveDataExtensions.setStatus(status, null, resource.error, owner.result)
        }

    }


}
