package app.data.repository

import app.data.resource.NetworkOnlyResource
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar

/**
 * Network only: the calendar is handed on and never stored.
 */
class SubscriptionCalendarResource(private val subscriptionId : String): NetworkOnlyResource<SuscriptionCalendar>(){

    override fun createCall(): p0.d<SuscriptionCalendar> {
        return SubscriptionRepository.api.getSubscriptionCalendar(subscriptionId)
    }

    override fun saveCallResult(item: SuscriptionCalendar) {

    }

}
