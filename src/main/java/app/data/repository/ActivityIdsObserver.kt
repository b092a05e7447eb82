/*
 * Turns an emitted list of activity ids into one list resource: each id gets its own LiveData from
 * ActivityRepository, and all of them feed the shared result through SortedActivitiesObserver.
 */
package app.data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Activity

class ActivityIdsObserver<T>(
    val result: MediatorLiveData<Resource<List<Activity>>>
) : Observer<T?> {
    override fun onChanged(data: T?) {
        @Suppress("UNCHECKED_CAST")
        val strings = data as List<String>

        val collected = arrayListOf<Activity>()

        // An empty id list completes at once, since no per-id source exists to emit anything.
        if (strings.isEmpty()) {
            result.setValue(
                Resource(
                    ResourceStatus.SUCCESS,
                    collected,
                    null
                )
            )
            return
        }

        // All per-id observers share one collected list and the id list, which is how they tell
        // when every id has arrived.
        for (item in strings) {
            ActivityRepository.getActivity(item).let {
                result.addSource(it, SortedActivitiesObserver<Resource<Activity>>(this, it, collected, strings))
            }
        }
    }
}
