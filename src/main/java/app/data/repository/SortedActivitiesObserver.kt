package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Activity

/**
 * There is one observer per requested id, and all of them share the collected list. Whichever
 * arrives last emits the sorted list.
 */
class SortedActivitiesObserver<T>(
    private val owner: ActivityIdsObserver<*>,
    private val source: LiveData<Resource<Activity>>,
    private val collected: ArrayList<Activity>,
    private val strings: List<String>
) : Observer<T?> {
    override fun onChanged(data: T?) {
        @Suppress("UNCHECKED_CAST")
        val resource = data as Resource<Activity>
        // Loading emissions are ignored, and the source stays attached.
        if (resource.status == ResourceStatus.LOADING) return
        owner.result.removeSource(source)
        // An error or a success with null data means collected can never reach strings.size,
        // so an error is emitted instead.
        val activity = resource.data
        if (resource.status != ResourceStatus.SUCCESS || activity == null) {
            owner.result.setValue(Resource(ResourceStatus.ERROR, collected, null))
            return
        }
        this.collected.add(activity)

        // Emit once every requested activity has been collected, in the requested order
        if (collected.size == strings.size) {
            collected.sortWith(Activity.ActivityIdComparator(strings))
            owner.result.setValue(Resource(ResourceStatus.SUCCESS, collected, null))
        }
    }
}
