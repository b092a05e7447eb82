/*
 * Turns load requests, each an activity id plus a date, into per-date streams of admission
 * resources. Each request posted to loadRequests reaches loadAdmissions. That method finds or
 * creates the date's shared flow in admissionsState and feeds it from combined admission and
 * ticket sources, under one job per date. load watches admissionsState for its date and relays
 * that flow.
 */
package app.admissions.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.repository.ActivityRepository
import app.data.repository.AdmissionRepository
import app.data.repository.AdmissionTicketSource
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.Admission
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.LocalDate

class AdmissionListViewModel : BaseViewModel() {

    val loadRequests = MutableLiveData<AdmissionLoad>()
    private val admissionsState = MutableStateFlow<List<AdmissionsFlowWithDate>>(emptyList())
    /**
     * One collection job per date; loadAdmissions cancels the old job before storing the new one,
     * so only one source writes into a date's flow.
     */
    private val admissionJobs = mutableMapOf<LocalDate, Job>()

    /**
     * Passes a request on only when its activityId differs from the previous one, so (A, Mon)
     * followed by (A, Tue) fetches activity A once.
     */
    private val activityIdLive: LiveData<AdmissionLoad> =
        loadRequests.asFlow().filterNotNull().distinctUntilChangedBy { it.activityId }.asLiveData()

    val activityResult = activityIdLive.switchMap { load ->
        ActivityRepository.getActivity(load.activityId)
    }

    init {
        // Requests are handled by this collector in the order they arrive, for as long as
        // viewModelScope lives.
        loadRequests.asFlow().onEach {
            loadAdmissions(it)
        }.launchIn(viewModelScope)
    }

    val showTicketsCount = activityResult.map { it.data?.showTicketsCount == true }
    val showProfessionals = activityResult.map { it.data?.showProfessionals == true }

    val admissionsResource: LiveData<AdmissionsFlowWithDate?> = activityResult.map {
        null
    }

    /**
     * Through delegation the wrapper is itself the date's shared flow, so it can stand in as
     * admissionsFlow when the date already exists.
     */
    data class AdmissionsFlowWithDate(
        val date: LocalDate,
        val admissionsFlow: MutableSharedFlow<Resource<List<Admission>>>
    ) : MutableSharedFlow<Resource<List<Admission>>> by admissionsFlow

    private suspend fun createNewStateFlowAndUpdateList(admissionsToLoad: AdmissionLoad): MutableSharedFlow<Resource<List<Admission>>> {
        // Replay is 2 with no extra buffer; with no subscriber, emit never suspends, and the last
        // two resources wait for a later collector of load.
        val admissionsFlow =
            MutableSharedFlow<Resource<List<Admission>>>(2, 0, BufferOverflow.SUSPEND)

        admissionsFlow.emit(Resource(ResourceStatus.LOADING, null, null))

        // A new list is assigned rather than changed in place so the state flow emits it; the
        // newest date goes first, and a date is added only when find matched none.
        val newList = admissionsState.value.toMutableList().apply {
            add(0, AdmissionsFlowWithDate(admissionsToLoad.date, admissionsFlow))
        }

        admissionsState.value = newList
        return admissionsFlow
    }

    /**
     * The admissions of one day: the flow loaded for that date, once a load request has created
     * it, with LOADING held back briefly.
     */
    fun load(date: LocalDate): Flow<Resource<List<Admission>>> =
        AdmissionsByDateFlow(admissionsState, date)
            .transformLatest { FlatMapLatestLoader()(this, it) }
            .map { LoadingDelayContinuation<List<Admission>>()(it) }

    data class AdmissionLoad(val activityId: String, val date: LocalDate)

    private suspend fun loadAdmissions(admissionsToLoad: AdmissionLoad) {
        /**
         * A date already loaded reuses its flow, and its previous ticket collection is replaced
         * by a new one.
         */
        val existingState = admissionsState.value.find { it.date == admissionsToLoad.date }

        /**
         * This represents the stream to load the admission data into.
         */
        val admissionsFlow = when (existingState) {
            null -> createNewStateFlowAndUpdateList(admissionsToLoad)
            else -> existingState
        }


        /**
         * Get a flow of tickets.
         */
        val viewTicketsResource = run {
            val admissionLiveData = AdmissionRepository.instance!!.resource(
                    admissionsToLoad.activityId,
                    admissionsToLoad.date
            ).result
            admissionLiveData.asFlow()
        }

        val activityTicketsResource = run {
            // Tickets are requested from the date to the following day, so day D gives the range D
            // to D+1.
            val startDate =
                admissionsToLoad.date.toDateTimeAtStartOfDay().toLocalDate()
            val endDate = admissionsToLoad.date.plusDays(1).toDateTimeAtStartOfDay()
                .toLocalDate()

            AdmissionTicketSource!!.ticketsResource(
                admissionsToLoad.activityId,
                startDate,
                endDate
            ).result.asFlow()
        }

        /**
         * combine emits only once both sources have produced a value, then again on each later
         * change of either; null combinations are dropped.
         */
        val viewAndActivityTicketsResource = viewTicketsResource.combine(activityTicketsResource,
                LoadAdmissionsCombiner()
        ).filterNotNull()


        /**
         * Load tickets and admissions to this [admissionsFlow].
         */
        admissionJobs.remove(admissionsToLoad.date)?.cancel()
        /**
         * Cancelling before storing stops earlier requests for this date from still writing into
         * the reused flow.
         */
        admissionJobs[admissionsToLoad.date] = viewAndActivityTicketsResource
            .onEach(LoadAdmissionsCollector(admissionsFlow)::collect)
            .launchIn(viewModelScope)
    }

}
