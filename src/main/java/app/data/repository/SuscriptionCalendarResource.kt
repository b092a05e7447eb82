/*
 * Asks the api to create a subscription calendar token for the given key, from the network only;
 * the returned calendar is not stored.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar
import retrofit2.Call

class SuscriptionCalendarResource(val calendarKey : String) : NetworkOnlyResource<SuscriptionCalendar>() {

    override fun createCall(): Call<SuscriptionCalendar> {
        return SubscriptionRepository.api.createSuscriptionIcalToken(calendarKey)
    }

    override fun saveCallResult(item: SuscriptionCalendar) {
        // The calendar is not stored locally
    }
}
