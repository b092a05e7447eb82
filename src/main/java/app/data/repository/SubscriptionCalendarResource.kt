/*
 * Network-only fetch of the calendar tokens for subscriptionId. saveCallResult is empty, so
 * nothing from the response is cached.
 */
package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar
import retrofit2.Call

class SubscriptionCalendarResource(private val subscriptionId : String): NetworkOnlyResource<SuscriptionCalendar>(){

    override fun createCall(): Call<SuscriptionCalendar> {
        return SubscriptionRepository.api.getSuscriptionIcalTokens(subscriptionId)
    }

    override fun saveCallResult(item: SuscriptionCalendar) {

    }

}
