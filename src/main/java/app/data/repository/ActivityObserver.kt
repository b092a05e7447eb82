/*
 * First stage of a two-stage lookup that feeds result. An activity's title goes into the shared
 * branch filter, then BranchNameObserver watches sourceData to add the description and publish it.
 * An error stops the chain.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.feed.model.ActivityFilter
import app.network.result.Resource
import app.util.LiveDataExtensions
import com.beldavik.old.core.data.local.model.Activity

class ActivityObserver(val result: MediatorLiveData<Resource<ActivityFilter>>,val source : LiveData<*>, val branch: ActivityFilter, val sourceData: LiveData<*>): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<*>?
        val status = ResourceStatus.ERROR

        val activity = resource?.data as Activity?

        if (activity != null) {

            // Detaching source first stops later emissions from adding sourceData again with a
            // fresh observer, which MediatorLiveData rejects with IllegalArgumentException.
            result.removeSource(source)

            branch.label = activity.title

            result.addSource((sourceData), BranchNameObserver(this ))

        }
        else if(resource?.status == status){

            result.removeSource(source)
            LiveDataExtensions.setStatus(status, null, resource.error, result)
        }

    }


}
