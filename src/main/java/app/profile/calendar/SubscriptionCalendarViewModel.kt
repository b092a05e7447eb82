/*
 * Holds a subscription calendar's state as a LiveData chain. Setting suscriptionId starts a load
 * for that id, and the load's resource feeds calendarResult, from which calendarReady and
 * calendarName are derived. The chain flows only while something observes the downstream values,
 * because a MediatorLiveData listens to its sources only while it is active.
 */
package app.profile.calendar

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.SubscriptionCalendarResource
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.presentation.helper.SuscriptionCalendar

class SubscriptionCalendarViewModel : BaseViewModel() {
    val suscriptionId: MutableLiveData<String> = MediatorLiveData<String>()
    val calendarReady: MediatorLiveData<Resource<Boolean>> = MediatorLiveData<Resource<Boolean>>()
    val calendarName: MediatorLiveData<String?> = MediatorLiveData<String?>()
    val calendarResult: MediatorLiveData<Resource<SuscriptionCalendar>> = MediatorLiveData<Resource<SuscriptionCalendar>>()
    /** The calendar shown; the screen's enable and disable results are added to it. */
    val suscriptionCalendar: MediatorLiveData<Resource<SuscriptionCalendar>> get() = calendarResult

    init {
        // Each id is mapped through CalendarIdMapper to a fresh SubscriptionCalendarResource.
        val calendarId = Transformations.switchMap(suscriptionId, CalendarIdMapper)
        calendarResult.addSource(calendarId, CalendarResultObserver(this))
        // calendarReady and calendarName both follow calendarResult, so any value written there,
        // whether from this load or another source, updates both.
        calendarReady.addSource(calendarResult, CalendarReadyObserver(this))
        calendarName.addSource(calendarResult, CalendarNameObserver(this))
    }

    private object CalendarIdMapper : Function<String, LiveData<Resource<SuscriptionCalendar>>> {
        override fun apply(input: String): LiveData<Resource<SuscriptionCalendar>> {
            return SubscriptionCalendarResource(input).result
        }
    }
}
