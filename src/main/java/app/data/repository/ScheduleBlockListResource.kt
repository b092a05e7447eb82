/*
 * Fetches the schedule blocks of activityId for one point in time, without storing them.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.data.local.model.ScheduleBlock
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale
import retrofit2.Call

class ScheduleBlockListResource(
        private val activityId: String,
        private val dateTime: DateTime
) : NetworkOnlyResource<List<ScheduleBlock>>() {

    override fun createCall(): Call<List<ScheduleBlock>> {
        // Joda's ISODateTimeFormat.dateTime prints the full ISO 8601 form, date plus time with
        // milliseconds and zone offset, in the default locale.
        val date = ISODateTimeFormat.dateTime().withLocale(Locale.getDefault()).print(dateTime)
        return ScheduleBlockRepository.api.getEvteNorSchedule(activityId, date)
    }

    override fun saveCallResult(item: List<ScheduleBlock>) {
        // Nothing to do...
    }
}
