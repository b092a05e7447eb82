/*
 * Loads the schedule blocks for one evteNorId and day. evteNorId must hold a value before dateTime
 * is set. Each new dateTime builds a fresh ScheduleBlockListResource whose result feeds a new
 * MediatorLiveData through ScheduleByActivityObserver.
 */
package app.schedule.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.ScheduleBlockListResource
import app.data.repository.ScheduleByActivityObserver
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.ScheduleBlock
import org.joda.time.DateTime

class ScheduleListViewModel : BaseViewModel() {
    val evteNorId = MutableLiveData<String>()
    val dateTime = MutableLiveData<DateTime>()
    /**
     * Only dateTime triggers this mapping; changing evteNorId alone reloads nothing until a date
     * is set again.
     */
    val blocks: LiveData<Resource<List<ScheduleBlock.Joined>>> = Transformations.switchMap(dateTime) { input ->
        val buildingId = evteNorId.value!!
        val result = MediatorLiveData<Resource<List<ScheduleBlock.Joined>>>()
        val source = ScheduleBlockListResource(buildingId, input).result
        result.addSource(source, ScheduleByActivityObserver(result, source, input))
        result
    }
}
