/*
 * Loads an activity by id, then the dates with available tickets, and derives the page index for a
 * selected day and a favourite flag. Writing resourceIdInput drives everything: activity follows
 * it, tickets and the date-range job react to activity emissions, and selectedIndex reacts to both
 * tickets and selectedDate. hasTickets and dateRangeJob are mutable state shared by flows running
 * in viewModelScope.
 */
package app.activity.args

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ActivityRepository
import app.data.repository.TicketsForDateRangeResource
import app.data.resource.ResourceStatus
import app.data.viewmodel.BaseViewModel
import app.network.result.Resource
import app.util.isValid
import com.beldavik.old.core.data.local.model.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber

class ActivityViewModel : BaseViewModel() {

    val activityIdSource: MutableLiveData<String> = MutableLiveData()
    val resourceIdInput = MutableLiveData<String>()
    val selectedDate = MutableLiveData<DateTime>()
    val activity: LiveData<Resource<Activity>>
    /**
     * Set from each available-dates result; once true, later activity successes no longer refetch
     * available dates.
     */
    var hasTickets = false
    val selectedIndex = MediatorLiveData<Int?>()
    val tickets: LiveData<Resource<List<LocalDate>>>
    val activityResult = MediatorLiveData<Boolean?>()
    val evteNorId = MutableLiveData<String>()
    val activityId: MutableLiveData<String> get() = resourceIdInput
    private var dateRangeJob: Job? = null

    init {
        // distinctUntilChanged drops repeated equal activity results so downstream flows do not
        // redo work for the same value.
        activity = Transformations.switchMap(resourceIdInput) { id ->
            Transformations.distinctUntilChanged(
                ActivityRepository.getActivity(id)
            )
        }
        // Each successful activity emission cancels the previous date-range collector and launches
        // a new one in viewModelScope.
        activity.asFlow()
            .onEach { result ->
                if (result.status == ResourceStatus.SUCCESS && result.data != null) {
                    dateRangeJob?.cancel()
                    dateRangeJob = ActivityDateRangeFlow(tickets.asFlow())
                        .filterNotNull()
                        .flatMapLatest {
                            // Non-null here because the enclosing condition checked result.data.
                            val id = result.data!!.id
                            TicketsForDateRangeResource(
                                id,
                                it.first(),
                                it.last()
                            )
                                .result.asFlow()
                        }
                        .catch {
                            Timber.e(it)
                        }
                        .launchIn(viewModelScope)
                }
            }
            .launchIn(viewModelScope)
        // LOADING and ERROR become resources with no data, a SUCCESS with a valid id fetches
        // available dates, and any other emission produces nothing. Because the fetch is collected
        // inline, the next activity emission waits until that fetch completes. asLiveData runs
        // this only while tickets has active observers.
        tickets = flow<Resource<List<LocalDate>>> {
            activity.asFlow().collect { resourceActivityData ->
                if (resourceActivityData.status == ResourceStatus.LOADING) {
                    emit(Resource(ResourceStatus.LOADING, null, null))
                } else if (resourceActivityData.status == ResourceStatus.SUCCESS && resourceActivityData.data?.id.isValid()) {
                    // Available dates are only requested until some have been received
                    if (!hasTickets) {
                        val id = resourceActivityData.data!!.id
                        ActivityRepository
                            .getAvailableDatesFlow(id)
                            .catch {
                                // Turns a failure of the dates flow into an emitted error resource
                                // instead of ending the outer flow.
                                emit(ActivityRepository.getAvailableDatesErrorFlow(it))
                            }
                            .flowOn(Dispatchers.IO)
                            .onEach {
                                hasTickets = it.data.isValid()
                            }
                            .collect {
                                emit(it)
                            }
                    }
                } else if (resourceActivityData.status == ResourceStatus.ERROR) {
                    emit(Resource(ResourceStatus.ERROR, null, resourceActivityData.error))
                }
            }
        }.asLiveData()
        // The favourite source is attached only while activityResult has no value, so once it has
        // reported, later ids add no new source.
        activityResult.addSource(resourceIdInput) { id ->
            if (id != null && activityResult.value == null) {
                val activitySource = ActivityRepository.database
                    .userFavoriteDao()
                    .observeIsEnabled(id, "Activity")
                activityResult.addSource(activitySource, ValueForwarder(this@ActivityViewModel))
            }
        }
        // Both sources call the same update, so the index is recomputed whichever of tickets or
        // selectedDate arrives last.
        selectedIndex.addSource(tickets) {
            updateSelectedIndex(this, selectedDate.value, it)
        }
        selectedIndex.addSource(selectedDate) {
            updateSelectedIndex(this@ActivityViewModel, it, tickets.value)
        }
    }

    companion object {
        /**
         * Sets selectedIndex only while it is still null, so the first match sticks. Days compare
         * as LocalDate in the DateTime's own zone: for tickets [d1, d2] and a selected time on d2
         * the index is 1. A day not in the list sets null again, which still notifies observers.
         * Null data changes nothing.
         */
        private fun updateSelectedIndex(viewModel: ActivityViewModel, date: DateTime?, tickets: Resource<List<LocalDate>>?) {
            if (date == null || tickets?.status != ResourceStatus.SUCCESS) return
            if (viewModel.selectedIndex.value == null) {
                val localDate = LocalDate(date)
                val index = tickets.data?.indexOfFirst { LocalDate(it) == localDate }
                if (index != null && index != -1) {
                    viewModel.selectedIndex.value = index
                } else if (index != null && index == -1) {
                    viewModel.selectedIndex.value = null
                }
            }
        }
    }
}
