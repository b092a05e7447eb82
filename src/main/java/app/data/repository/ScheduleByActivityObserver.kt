/*
 * Turns a schedule-block resource into a sorted list of ScheduleBlock.Joined entries built from
 * one group per activity. Blocks are indexed by each activity they contain. Each group is expanded
 * through ScheduleBlock.Joined.fromList with the given date and its Activity. The combined list is
 * then sorted by JoinedComparator and emitted on result.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.ScheduleBlock
import org.joda.time.DateTime

class ScheduleByActivityObserver<T>(
    private val result: MediatorLiveData<Resource<List<ScheduleBlock.Joined>>>,
    private val source: LiveData<Resource<List<ScheduleBlock>>>,
    private val date: DateTime
) : Observer<T?> {

    override fun onChanged(data: T?) {
        @Suppress("UNCHECKED_CAST")
        val resource = data as Resource<List<ScheduleBlock>>?
        if (resource == null || resource.status == ResourceStatus.LOADING) {
            // Null and LOADING both emit LOADING, and the source stays attached.
            result.setValue(Resource(ResourceStatus.LOADING, null, null))
            return
        }

        if (resource.status == ResourceStatus.SUCCESS) {
            // Detaching the source on success or error means later emissions from it are not
            // processed.
            result.removeSource(source)
            val scheduleBlocks = resource.data
            val hashMap = HashMap<String, ArrayList<ScheduleBlock>>()
            val activitiesScheduleBlockMap = HashMap<String, Activity>()
            val joinedSchedules = mutableListOf<ScheduleBlock.Joined>()
            var sortedSchedules: List<ScheduleBlock.Joined> = joinedSchedules
            // Null data still ends as SUCCESS, with an empty list.
            if (scheduleBlocks != null) {
                // Group the schedule blocks by the activities they contain
                for (scheduleBlock in scheduleBlocks) {
                    val activities = scheduleBlock.activities
                    if (activities != null) {
                        for (activity in activities) {
                            val id = activity.id
                            // A block that lists several activities lands in each of their groups.
                            // For example, with B1 holding activities a and b and B2 holding a,
                            // the groups are a: [B1, B2] and b: [B1]. The first Activity seen for
                            // an id is the one kept.
                            if (!hashMap.containsKey(id)) {
                                hashMap[id] = ArrayList()
                                activitiesScheduleBlockMap[id] = activity
                            }
                            hashMap[id]!!.add(scheduleBlock)
                        }
                    }
                }

                for ((key, value) in hashMap) {
                    joinedSchedules.addAll(
                        ScheduleBlock.Joined.fromList(
                            value.toMutableList(), date, activitiesScheduleBlockMap[key]!!
                        )
                    )
                }
                // Sorting is needed because iterating the HashMap leaves the groups in no set
                // order.
                sortedSchedules = joinedSchedules.sortedWith(ScheduleBlock.Joined.JoinedComparator())
            }
            result.setValue(Resource(ResourceStatus.SUCCESS, sortedSchedules, null))
            return
        }

        if (resource.status == ResourceStatus.ERROR) {
            result.removeSource(source)
            // An error passes on the source's error with no data.
            result.setValue(Resource(ResourceStatus.ERROR, null, resource.error))
            return
        }
    }
}
