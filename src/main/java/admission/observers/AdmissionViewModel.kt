/*
 * Builds the state of an admission screen from one selected admission or ticket, as LiveData and
 * flows for the screen to observe. setSelection sets the admission id, or looks the admission up
 * from a ticket id. Once the admission has loaded, it fills the activity, branch (evteNor),
 * professional and ticket ids, and each id is switch-mapped to its repository source. The
 * admission's availability and the ticket become bookingState, which is merged with the login
 * state into availabilityState and then into mainButtonState. User actions such as confirm,
 * search, cancel, queue and share attach a one-shot source to a mediator, and most of these
 * sources are removed once a SUCCESS or ERROR arrives; refreshAdmission and the GO_TICKET action
 * read their ids with !!, so a selection must come first.
 */
package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.Admission
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.InAppVoucher
import com.beldavik.old.core.data.local.model.Professional
import com.beldavik.old.core.data.local.model.Suscription
import com.beldavik.old.core.data.local.model.Ticket
import com.beldavik.old.core.presentation.helper.TicketPredestroyResponse
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.data.repository.AdmissionTicketSource
import app.data.repository.ActivityObserver
import app.feed.model.ActivityFilter
import app.data.repository.ActivityRepository
import app.data.repository.AdmissionResource
import app.data.repository.EvteNorRepository
import app.data.repository.ProfessionalRepository
import app.data.repository3.SessionRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.TicketItemResource as TicketConfirmResource
import app.data.repository.TicketResource2 as TicketFromServerResource
import app.data.repository.TicketPredestroyResource
import app.data.repository.TicketResource
import app.data.repository.TicketSearchResource
import app.data.repository.TicketDeleteResource
import app.data.repository.TicketListResource
import app.network.result.ApiError
import com.beldavik.old.core.presentation.helper.TicketUnableResponse
import data.json.JsonMoshi
import app.data.repository.TicketResource2 as TicketStatusResource
import app.network.result.Resource
import app.data.resource.ResourceStatus
import app.data.viewmodel.BaseViewModel
import app.startup.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.delay

/**
 * Property initializers and init blocks run in the order they are written, so every source that an
 * init block attaches must be declared above that block.
 */
class AdmissionViewModel : BaseViewModel() {

    /**
     * Only cleared in this code, when availability maps to AVAILABLE in the booking-state mapping
     * below.
     */
    val isSubmitting = MutableLiveData<Boolean>()

    /**
     * Set by setSelection, either directly or once a ticket lookup succeeds. Setting the same id
     * again still notifies observers, and the switchMap below then builds a new AdmissionResource,
     * so the admission is fetched again.
     */
    private val _admissionId = MediatorLiveData<String>()
    val admissionId: LiveData<String> get() = _admissionId

    private val _activityId = MediatorLiveData<String>()

    private val _evteNorId = MediatorLiveData<String>()

    /**
     * Written by setSelection, by TicketIdObserver for the admission's own ticket, by
     * onTicketsResult, and by anyone through the mutable ticketId property; each change restarts
     * the ticket source attached in the init block.
     */
    private val _ticketId = MediatorLiveData<String>()
    /**
     * Carries the current ticket. Its main feed is the TicketResource for _ticketId, but confirm,
     * GO_TICKET, search and onTicketsResult also write into it directly.
     */
    private val _ticketIdLiveData = MediatorLiveData<Resource<Ticket>>()
    val ticketIdLive: LiveData<Resource<Ticket>> get() = _ticketIdLiveData

    private val _activityName = MediatorLiveData<String>()
    val activityName: LiveData<String> get() = _activityName
    val activityDescription = MediatorLiveData<String>()

    val showTicketsCount = MediatorLiveData<Boolean>()
    val showProfessionals = MediatorLiveData<Boolean>()
    val showCenterRooms = MediatorLiveData<Boolean>()
    val allowAutopurchase = MediatorLiveData<Boolean>()
    val requireMessage = MediatorLiveData<Boolean>()

    private val _canBeConfirmed = MediatorLiveData<Boolean>()
    val canBeConfirmed: LiveData<Boolean> get() = _canBeConfirmed

    private val _bookableStatus = MediatorLiveData<Boolean>()
    val bookableStatus: LiveData<Boolean> get() = _bookableStatus

    /**
     * Non-blank warning lines, taken from the activity's warningText and the admission's
     * userDetails by the zip in the last init block.
     */
    private val _userStates = MutableStateFlow<List<String>>(listOf())
    val userWarningsLive: StateFlow<List<String>> = _userStates.asStateFlow()

    private val _ticketPredestroyResponse = MediatorLiveData<TicketPredestroyResponse>()

    private val _joinAdmissionState = MediatorLiveData<Resource<BookingState>>()
    val joinState: LiveData<Resource<BookingState>> get() = _joinAdmissionState

    private val _bookingState = MediatorLiveData<Resource<BookingState>>()
    val bookingState: LiveData<Resource<BookingState>> get() = _bookingState

    private val _availabilityState = MediatorLiveData<Resource<BookingState>>()
    val availabilityState: LiveData<Resource<BookingState>> get() = _availabilityState

    /**
     * bookingButtonState maps each constant to the AdmissionButtonState with the same meaning.
     */
    enum class BookingState { SIGN_IN, SIGN_UP, AVAILABLE, AVAILABLE_AT_QUEUE, HIDDEN, JOIN_ONLINE_SESSION}

    private val _userDetails = MediatorLiveData<String>()
    val userDetails: LiveData<String> get() = _userDetails

    val isBookingPending = MediatorLiveData<Boolean>()

    private val _cancelPolicy = MediatorLiveData<String>()
    val cancelPolicy: LiveData<String> get() = _cancelPolicy
    /**
     * Setting null lets observers see that the shown cancel policy is gone.
     */
    fun clearCancelPolicy(){_cancelPolicy.value = null}

    private val _vouchers = MediatorLiveData<List<InAppVoucher>>()
    val vouchers: LiveData<List<InAppVoucher>> get() = _vouchers
    fun clearVouchers(){_vouchers.value = null}

    private val _professionalId = MediatorLiveData<String>()
    val professionalId: LiveData<String> get() = _professionalId

    private val _infoMessage = MutableLiveData<String>()
    val infoMessageLive: LiveData<String> get() = _infoMessage

    private val _isReady = MutableLiveData<Boolean>()
    val isReadyLive:LiveData<Boolean> get() = _isReady

    init {
        // Starts at false so that refreshAdmission sends false rather than null when nothing else
        // has set it.
        isBookingPending.value = false
    }

    /**
     * Rebuilt on every _admissionId value; each value creates a new AdmissionResource, so its
     * result replaces the previous source.
     */
    val admission: LiveData<Resource<Admission>> = _admissionId.switchMap { id ->
        AdmissionResource(id).result
    }

    /**
     * For a null id the lambda returns null instead of a repository source.
     */
    val activity: LiveData<Resource<Activity>> = Transformations.switchMap(_activityId) { id ->
        id?.let { ActivityRepository.getActivity(it) }
    }

    val evteNor: LiveData<Resource<EvteNor>> = Transformations.switchMap(_evteNorId) { id ->
        id?.let { EvteNorRepository.getEvteNorById(it) }
    }

    // Subscription of the current branch building, only while the user is logged in
    val suscription: LiveData<Resource<Suscription>> =
        liveData(viewModelScope.coroutineContext) {
            // Handle of the source added by emitSource. It is disposed on each login change, so a
            // logged-out user stops receiving the previous branch's subscription.
            var subscriptionSource: DisposableHandle? = null
            // collectLatest cancels the inner collection of branch ids whenever the login state
            // changes, and distinctUntilChanged keeps equal login values from restarting it.
            SessionRepository.isLoggedIn().asFlow().distinctUntilChanged().collectLatest { isLogged ->
                subscriptionSource?.dispose()
                subscriptionSource = null
                if (isLogged) {
                    // Each new branch id replaces the emitted source, because emitSource removes
                    // the previously added one.
                    _evteNorId.asFlow().filterNotNull().collect { id ->
                        subscriptionSource = emitSource(SubscriptionRepository.observeSubscription(id))
                    }
                }
            }
        }

    init {
        _evteNorId.addSource(admission) {
            // Copies the id only from a successful load and only when it differs, so that repeated
            // admission emissions do not restart the branch load that is switch-mapped on it.
            if (it.status == ResourceStatus.SUCCESS && it.data?.evteNorId != _evteNorId.value) {
                _evteNorId.value = it.data?.evteNorId
            }
        }
        _activityId.addSource(admission) {
            if (it.status == ResourceStatus.SUCCESS && it.data?.activityId != _activityId.value) {
                _activityId.value = it.data?.activityId
            }
        }
        _professionalId.addSource(admission) {
            if (it.status == ResourceStatus.SUCCESS && it.data?.professionalId != _professionalId.value) {
                _professionalId.value = it.data?.professionalId
            }
        }
        _ticketId.addSource(admission) { resource ->
            val data = resource?.data
            // The admission's ticket is looked up only while no ticket id is set. A ticket id
            // passed to setSelection therefore keeps that lookup from running.
            if (resource?.status == ResourceStatus.SUCCESS && data != null && _ticketId.value == null) {
                val ticketIdSource = AdmissionTicketSource.getAdmissionTicket(data)
                // TicketIdObserver receives the values of the looked-up source, and reaches this
                // model through a new Holder.
                _ticketId.addSource(ticketIdSource, TicketIdObserver(Holder()))
            }
        }
        // Remembers the one TicketResource feeding the ticket, so that a change of id detaches it
        // first. Example: id A then B removes A's source before B's is added; a null id leaves no
        // source attached and keeps the last ticket value.
        var currentTicketSource: LiveData<*>? = null
        _ticketIdLiveData.addSource(_ticketId) { id ->
            currentTicketSource?.let { _ticketIdLiveData.removeSource(it) }
            currentTicketSource = null
            if (id != null) {
                val ticketSource = TicketResource(id).result
                currentTicketSource = ticketSource
                _ticketIdLiveData.addSource(ticketSource) { _ticketIdLiveData.value = it }
            }
        }
    }

    val scheduleText: LiveData<String?> = admission.map(AdmissionInfoMapper.SCHEDULE)

    val dateText: LiveData<String?> = admission.map(AdmissionInfoMapper.DATE)

    val professional: LiveData<Resource<Professional>> = Transformations.switchMap(_professionalId) { id ->
        id?.let { ProfessionalRepository.getProfessional(it, null) }
    }

    /**
     * Null until the admission has data.
     */
    val resourceList = admission.map { it?.data?.getResourceList() }

    val capacity = admission.map(AdmissionInfoMapper.CAPACITY)

    val branchName: LiveData<Resource<String>> = evteNor.map(EvteNorInfoMapper.NAME)

    // Invoice
    val invoiceName: LiveData<Resource<String>> = evteNor.map(EvteNorInfoMapper.INVOICE_NAME)
    val invoiceVatNumber: LiveData<Resource<String>> = evteNor.map(EvteNorInfoMapper.INVOICE_VAT_NUMBER)

    /**
     * Turns the admission into display texts; CAPACITY needs both the total capacity and the
     * linked-ticket count, and returns null without them.
     */
    private object AdmissionInfoMapper {
        val SCHEDULE: (Resource<Admission>?) -> String? = { it?.data?.getSchedule() }
        val DATE: (Resource<Admission>?) -> String? = { it?.data?.getDate() }
        val CAPACITY: (Resource<Admission>?) -> String? = {
            val admission = it?.data
            if (admission?.capacityTotalCache != null && admission.validLinkedTicketsCache != null) {
                // Example: 7 valid tickets, total 10 and 2 queued give the at-queue text with 7,
                // 10 and 2; with 0 queued the free-places text below is used instead.
                if ((admission.atQueueTicketsCache ?: 0) > 0) {
                    App.context.getString(
                        R.string.booking_details_at_queue,
                        admission.validLinkedTicketsCache,
                        admission.capacityTotalCache,
                        admission.atQueueTicketsCache
                    )
                } else {
                    // Free places, never below zero. Example: total 10 and 7 valid give 3, which
                    // picks the plural form and fills it; 12 valid and total 10 give 0.
                    val capacityString =
                        maxOf(0, (admission.capacityTotalCache ?: 0) - (admission.validLinkedTicketsCache ?: 0))
                    App.context.resources.getQuantityString(
                        R.plurals.booking_details_capacity_resume,
                        capacityString,
                        capacityString
                    )
                }
            } else {
                null
            }
        }
    }

    private object EvteNorInfoMapper {
        val NAME: (Resource<EvteNor>) -> Resource<String> = { toField(it) { branch -> branch.name } }
        val INVOICE_NAME: (Resource<EvteNor>) -> Resource<String> = { toField(it) { branch -> branch.invoiceName } }
        val INVOICE_VAT_NUMBER: (Resource<EvteNor>) -> Resource<String> = { toField(it) { branch -> branch.invoiceVatNumber } }

        // Keeps the loading and error states, exposing a single field on success
        private fun toField(resource: Resource<EvteNor>, selector: (EvteNor) -> String?): Resource<String> {
            val evteNor = resource.data
            return when {
                resource.status == ResourceStatus.SUCCESS && evteNor != null ->
                    Resource(ResourceStatus.SUCCESS, selector(evteNor), null)
                resource.status == ResourceStatus.ERROR -> Resource(ResourceStatus.ERROR, null, resource.error)
                else -> Resource(ResourceStatus.LOADING, null, null)
            }
        }
    }

    init {
        // Only a non-null name is written, and only when it changed, so observers do not see
        // repeated equal names.
        _activityName.addSource(activity) {
            it?.data?.name?.let { name ->
                if (_activityName.value != name) {
                    _activityName.value = name
                }
            }
        }
        activityDescription.addSource(activity) {
            it?.data?.let { activity -> activityDescription.value = activity.description }
        }
    }

    // Cancel policy of the ticket when there is one, otherwise of the activity
    val ticketCancelPolicy: LiveData<String> = liveData(viewModelScope.coroutineContext) {
        if (_ticketId.value != null) {
            _ticketIdLiveData.asFlow()
                .map { it.data?.cancelPolicy }
                .filterNotNull()
                .collect { emit(it) }
        }
        if (_ticketId.value == null) {
            activity.asFlow()
                .map { it.data?.cancelPolicy }
                .filterNotNull()
                .collect { emit(it) }
        }
    }

    init {
        showTicketsCount.addSource(activity) {
            it?.data?.showTicketsCount?.let { show ->
                if (showTicketsCount.value != show) {
                    showTicketsCount.value = show
                }
            }
        }
        showProfessionals.addSource(activity) {
            it?.data?.showProfessionals?.let { show ->
                if (showProfessionals.value != show) {
                    showProfessionals.value = show
                }
            }
        }
        // Center rooms show only when the activity allows them and the resource list is non-empty;
        // either input changing recomputes this, using the other's current value.
        showCenterRooms.addSource(activity) {
            it?.data?.let { activity -> updateShowCenterRooms(activity, resourceList.value) }
        }
        showCenterRooms.addSource(resourceList) { list ->
            if (list != null) {
                updateShowCenterRooms(activity.value?.data, list)
            }
        }
        // The value recomputes when either the activity or the user's comment changes.
        requireMessage.addSource(activity) {
            it?.data?.let { activity -> updateRequireMessage(activity, _userDetails.value) }
        }
        requireMessage.addSource(_userDetails) { message ->
            if (message != null) {
                updateRequireMessage(activity.value?.data, message)
            }
        }
        // Recomputes when the activity or the availability state changes; see
        // updateAllowAutopurchase.
        allowAutopurchase.addSource(activity) {
            it?.data?.let { activity -> updateAllowAutopurchase(activity, _availabilityState.value?.data) }
        }
        allowAutopurchase.addSource(_availabilityState) {
            if (it != null) {
                updateAllowAutopurchase(activity.value?.data, it.data)
            }
        }

        val availability = liveData<Resource<Admission.AdmissionState>>(viewModelScope.coroutineContext) {
            val availabilitySource = Transformations.switchMap(admission) { resource ->
                liveData<Resource<Admission.AdmissionState>>(viewModelScope.coroutineContext) {
                    // AvailabilityCoroutine is given a Holder and the admission resource, and runs
                    // with this builder as its argument. Whenever the admission is not a
                    // successful load with data, its status (LOADING for null) and error are
                    // emitted here without data.
                    AvailabilityCoroutine(Holder(), resource).invokeSuspend(this)
                    if (resource?.status != ResourceStatus.SUCCESS || resource.data == null) emit(Resource(resource?.status ?: ResourceStatus.LOADING, null, resource?.error))
                }
            }
            // The first value goes out at once. Later FULL values wait 400 ms, and collectLatest
            // drops a waiting FULL when a newer value arrives within that pause.
            // distinctUntilChanged skips repeated equal resources.
            availabilitySource.asFlow().distinctUntilChanged().collectLatest { resource ->
                if (latestValue == null) {
                    emit(resource)
                    return@collectLatest
                }
                // A full admission is shown after a short pause
                if (resource.data == Admission.AdmissionState.FULL) {
                    delay(400L)
                }
                emit(resource)
            }
        }
        // Turns each availability resource into a booking state: LOADING and ERROR are passed on,
        // and a SUCCESS with data is chosen by the constant's position.
        _bookingState.addSource(Transformations.distinctUntilChanged(availability)) { resource ->
            if (resource?.status == ResourceStatus.LOADING) {
                _bookingState.value = Resource(ResourceStatus.LOADING, null, null)
            } else if (resource?.status == ResourceStatus.ERROR) {
                _bookingState.value = Resource(ResourceStatus.ERROR, null, resource?.error)
            } else {
                val state = resource?.data
                if (resource?.status == ResourceStatus.SUCCESS && state != null) {
                    // Availability constants, matched by declaration order
                    when (state.ordinal) {
                        // With a ticket, the first two constants resolve through the ticket;
                        // without one, the button is hidden.
                        0, 1 -> {
                            if (_ticketId.value != null) {
                                // The values of this status fetch are only used to detach it once
                                // it is past LOADING.
                                val statusSource = TicketStatusResource(_ticketId.value!!).result
                                _bookingState.addSource(statusSource) { status ->
                                    if (status?.status != ResourceStatus.LOADING) {
                                        _bookingState.removeSource(statusSource)
                                    }
                                }
                                // The earlier observer is removed before adding again, because
                                // MediatorLiveData.addSource throws when the same source is
                                // already attached with a different observer.
                                _bookingState.removeSource(_ticketIdLiveData)
                                _bookingState.addSource(_ticketIdLiveData) { ticket ->
                                    if (ticket?.status == ResourceStatus.SUCCESS) {
                                        _bookingState.removeSource(_ticketIdLiveData)
                                        // The ticket's first successful value decides the state,
                                        // and the source is detached right after, so later ticket
                                        // changes do not alter the state.
                                        val ticketState = if (ticket?.data?.timpStreamingReady == true)
                                            BookingState.JOIN_ONLINE_SESSION else BookingState.HIDDEN
                                        _bookingState.value = Resource(ResourceStatus.SUCCESS, ticketState, null)
                                    }
                                }
                            } else {
                                _bookingState.value = Resource(ResourceStatus.SUCCESS, BookingState.HIDDEN, null)
                            }
                        }
                        2 -> _bookingState.value = Resource(ResourceStatus.SUCCESS, BookingState.HIDDEN, null)
                        3 -> _bookingState.value = Resource(ResourceStatus.SUCCESS, BookingState.AVAILABLE_AT_QUEUE, null)
                        4 -> {
                            isSubmitting.value = false
                            _bookingState.value = Resource(ResourceStatus.SUCCESS, BookingState.AVAILABLE, null)
                        }
                        // The last constant keeps the button loading rather than picking a state.
                        5 -> _bookingState.value = Resource(ResourceStatus.LOADING, null, null)
                    }
                } else if (resource?.status == ResourceStatus.SUCCESS) {
                    // A successful availability without data hides the button.
                    _bookingState.value = Resource(ResourceStatus.SUCCESS, BookingState.HIDDEN, null)
                }
            }
        }
        _bookableStatus.addSource(_bookingState) {
            val state = it.data
            // Example: AVAILABLE or AVAILABLE_AT_QUEUE give true; LOADING with null data gives
            // false.
            val bookable = state == BookingState.AVAILABLE || state == BookingState.AVAILABLE_AT_QUEUE
            if (_bookableStatus.value != bookable) {
                _bookableStatus.value = bookable
            }
        }
        _userDetails.addSource(_ticketIdLiveData) {
            // Only non-null details are copied. Because this mediator is also commentInput, a
            // later ticket emission replaces whatever the user has typed.
            it.data?.userDetails?.let { details -> _userDetails.value = details }
        }
        _canBeConfirmed.addSource(_ticketIdLiveData) {
            it.data?.let { ticket -> _canBeConfirmed.value = ticket.canBeConfirmed }
        }
        // Keeps the availability at LOADING until the first login value arrives.
        _joinAdmissionState.value = Resource(ResourceStatus.LOADING, null, null)
        _joinAdmissionState.addSource(SessionRepository.isLoggedIn()) { isLogged ->
            _joinAdmissionState.value = Resource(
                ResourceStatus.SUCCESS,
                if (isLogged == true) null else BookingState.SIGN_IN,
                null
            )
        }
        // Both inputs are de-duplicated, so the availability recomputes only when one of them
        // really changes.
        _availabilityState.addSource(Transformations.distinctUntilChanged(_bookingState)) {
            updateAvailabilityState(_joinAdmissionState.value, it)
        }
        _availabilityState.addSource(Transformations.distinctUntilChanged(_joinAdmissionState)) {
            updateAvailabilityState(it, _bookingState.value)
        }

        // zip pairs the n-th activity with the n-th admission. Example: two activity emissions and
        // one admission emission give a single update until the admission emits again.
        activity.asFlow().mapNotNull { it.data }
            .zip(admission.asFlow().mapNotNull { it.data }) { activity, admission ->
                _userStates.value = listOfNotNull(activity.warningText, admission.userDetails).filterNot { it.isBlank() }
            }
            .launchIn(viewModelScope)
    }

    // Emits once admission, activity, branch building and availability are all loaded
    val isAllLoaded: Flow<Boolean> = admission.asFlow()
        .flatMapMerge { activity.asFlow() }
        .flatMapMerge { evteNor.asFlow() }
        .flatMapMerge { _availabilityState.asFlow() }
        .transform<Resource<BookingState>, Boolean> {
            if (admission.value?.data != null &&
                activity.value?.data != null &&
                evteNor.value?.data != null &&
                _availabilityState.value?.data != null
            ) {
                emit(true)
            }
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    // Sign-in state wins over the booking state while it carries a value
    private fun updateAvailabilityState(loginState: Resource<BookingState>?, state: Resource<BookingState>?) {
        // Example: login SUCCESS with SIGN_IN gives SIGN_IN whatever the booking state is; login
        // SUCCESS with null data copies the booking state, which may be null; a null login state
        // or an ERROR leaves the value unchanged.
        if (loginState != null && loginState.status == ResourceStatus.LOADING) {
            _availabilityState.value = Resource(ResourceStatus.LOADING, null, null)
        } else if (loginState != null && loginState.status == ResourceStatus.SUCCESS) {
            val loginData = loginState.data
            if (loginData != null) {
                _availabilityState.value = Resource(ResourceStatus.SUCCESS, loginData, null)
            } else {
                _availabilityState.value = state
            }
        }
    }

    private fun updateAllowAutopurchase(activity: Activity?, state: BookingState?) {
        // Example: an activity that lets customers manage autopurchase, together with
        // AVAILABLE_AT_QUEUE, gives true; a null activity gives false.
        val allow = activity?.allowCustomersToManageAutopurchaseSettings == true &&
                (state == BookingState.AVAILABLE || state == BookingState.AVAILABLE_AT_QUEUE)
        if (allowAutopurchase.value != allow) {
            allowAutopurchase.value = allow
        }
    }

    private fun updateShowCenterRooms(activity: Activity?, list: List<String>?) {
        val show = activity?.showCenterRooms == true && !list.isNullOrEmpty()
        if (showCenterRooms.value != show) {
            showCenterRooms.value = show
        }
    }

    private fun updateRequireMessage(activity: Activity?, message: String?) {
        // Example: a non-empty comment gives true even when the activity does not require a
        // message.
        val require = !message.isNullOrEmpty() || activity?.requireMessage == true
        if (requireMessage.value != require) {
            requireMessage.value = require
        }
    }

    fun setSelection(admissionId: String? , ticketId: String?, action: AdmissionFragment.Action?) {
        // Written only on change, because every write restarts the ticket source attached in the
        // init block.
        if (ticketId != _ticketId.value)
            _ticketId.value = ticketId
        if (admissionId == null && ticketId != null) {
            // Resolve the admission from the ticket
            val ticketResult = TicketResource(ticketId).result
            // The lookup stays attached during LOADING and is removed on SUCCESS or ERROR. On
            // success, the action runs only after the admission id has been set from the ticket.
            this._admissionId.addSource(ticketResult){ resource ->
                when (resource?.status) {
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.SUCCESS -> {
                        _admissionId.removeSource(ticketResult)
                        _admissionId.value = resource.data?.admissionId
                        handleAction(action)
                        if (resource.data?.timpStreamingReady == true){
                            // Writes the booking state directly; a later availability mapping can
                            // replace it.
                            _bookingState.value = Resource(ResourceStatus.SUCCESS,BookingState.JOIN_ONLINE_SESSION,null)
                        }
                    }
                    ResourceStatus.ERROR -> _admissionId.removeSource(ticketResult)
                    else -> {}
                }
            }
        } else {
            _admissionId.value = admissionId
            handleAction(action)
        }
    }

    fun handleAction(code: AdmissionFragment.Action?){
        when (code) {
            AdmissionFragment.Action.LOAD_SUSCRIPTION_TICKET -> {
                confirmTicket()
            }

            AdmissionFragment.Action.GO_TICKET -> {
                // Requires a ticket id, which the !! asserts. The server copy is forwarded into
                // the ticket and detached after SUCCESS or ERROR.
                val result = TicketFromServerResource(_ticketId.value!!).result
                _ticketIdLiveData.addSource(result) {
                    _ticketIdLiveData.value = it
                    if (it?.status == ResourceStatus.SUCCESS || it?.status == ResourceStatus.ERROR) {
                        _ticketIdLiveData.removeSource(result)
                    }
                }
            }

            AdmissionFragment.Action.CANCEL_TICKET -> _infoMessage.value = (App.context.getString(R.string.booking_suggest_cancel))

            AdmissionFragment.Action.CANCEL_TICKET_QUEUE -> _infoMessage.value = (App.context.getString(R.string.booking_suggest_cancel_queue))

            else -> {}
        }
    }

    fun confirmTicket() {
        // Does nothing without a ticket id. Each result value is forwarded into the ticket, and
        // the source is detached on the first SUCCESS or ERROR.
        _ticketId.value?.let { id ->
            val result = TicketConfirmResource(id).result
            _ticketIdLiveData.addSource(result) {
                _ticketIdLiveData.value = it
                if (it?.status == ResourceStatus.SUCCESS) {
                    _ticketIdLiveData.removeSource(result)
                    _infoMessage.value = (App.context.getString(R.string.info_message_ticket_success))
                } else if (it?.status == ResourceStatus.ERROR) {
                    _ticketIdLiveData.removeSource(result)
                }
            }
        }
    }

    fun refreshAdmission(force: Boolean? = false) {
        // Requires an admission id, which the !! asserts. An empty string stands in for a missing
        // comment.
        val result = TicketSearchResource(
            _admissionId.value!!,
            _userDetails.value ?: "",
            isBookingPending.value,
            force
        ).result
        // Every value goes to onTicketsResult, and the source is detached after the first SUCCESS
        // or ERROR.
        _ticketIdLiveData.addSource(result) {
            onTicketsResult(it)
            if (it?.status == ResourceStatus.SUCCESS || it?.status == ResourceStatus.ERROR) {
                _ticketIdLiveData.removeSource(result)
            }
        }
    }

    // ---- What the screen's observers, binders and listeners use ----

    /** The main button's states, in the order of [BookingState]. */
    enum class AdmissionButtonState { SIGN_IN, SIGN_UP, BOOK_IT, QUEUE, HIDDEN, JOIN_ONLINE_SESSION }

    /**
     * The sign-in / sign-up check of the main button (SignInObserver and the observers it leads
     * to): SIGN_IN, SIGN_UP or HIDDEN when it decides, null data when the booking state does.
     */
    val signUpState = MediatorLiveData<Resource<AdmissionButtonState>>()
    /** For a signed-in user, the branch id starts the check. */
    val signUpSource: LiveData<String> get() = _evteNorId

    /** The sign-up check's view of this model; its state ([signUpState]) is its bookingState. */
    inner class SignUpStates {
        /**
         * bookingState here is signUpState, not the booking state defined above.
         */
        val bookingState get() = signUpState
        val signUpTrigger: LiveData<String> get() = _evteNorId
        val subscriptionLiveData get() = suscription
        val evteNorLiveData get() = evteNor
    }

    init {
        // SignInObserver receives this model and reruns only when the login value really changes.
        signUpState.addSource(Transformations.distinctUntilChanged(SessionRepository.isLoggedIn()), SignInObserver<Boolean>(this))
    }

    /** The availability state under the main button's names. */
    private val bookingButtonState: LiveData<Resource<AdmissionButtonState>> = availabilityState.map { state: Resource<BookingState>? ->
        val button = when (state?.data) {
            BookingState.SIGN_IN -> AdmissionButtonState.SIGN_IN
            BookingState.SIGN_UP -> AdmissionButtonState.SIGN_UP
            BookingState.AVAILABLE -> AdmissionButtonState.BOOK_IT
            BookingState.AVAILABLE_AT_QUEUE -> AdmissionButtonState.QUEUE
            BookingState.HIDDEN -> AdmissionButtonState.HIDDEN
            BookingState.JOIN_ONLINE_SESSION -> AdmissionButtonState.JOIN_ONLINE_SESSION
            null -> null
        }
        // A null state still produces a LOADING resource with no button.
        Resource(state?.status ?: ResourceStatus.LOADING, button, state?.error)
    }

    /** The main button: the sign-in / sign-up check while it names a state, else the booking state. */
    val mainButtonState: LiveData<Resource<AdmissionButtonState>> = MediatorLiveData<Resource<AdmissionButtonState>>().apply {
        // Example: sign-up data SIGN_UP with booking BOOK_IT shows SIGN_UP; sign-up with null data
        // shows BOOK_IT. A change in either source recomputes the value.
        val update = { value = signUpState.value?.takeIf { it.data != null } ?: bookingButtonState.value }
        addSource(bookingButtonState) { update() }
        addSource(signUpState) { update() }
    }

    /**
     * Exposes the private mediator as mutable, so a write here restarts the ticket source the same
     * way setSelection does.
     */
    val ticketId: MutableLiveData<String> get() = _ticketId
    val admissionIdLive: LiveData<String> get() = _admissionId
    /** The comment (ticket[user_details]) the booking sends. */
    val commentInput: MutableLiveData<String> get() = _userDetails
    val evteNorIdValue: String? get() = _evteNorId.value
    val activityState: LiveData<Resource<Activity>> get() = activity
    val branchState: LiveData<Resource<EvteNor>> get() = evteNor
    val vatPrice: LiveData<Resource<String>> get() = invoiceVatNumber
    /**
     * Only the data is kept, so LOADING and ERROR both read as null here.
     */
    val merchantName: LiveData<String?> = invoiceName.map { it.data }

    /** A booking the server refused for another ticket (swap or same period), as the question to ask. */
    val unableResponse = MediatorLiveData<String?>()
    /** The activity of that other ticket, which the question names. */
    lateinit var sourceLiveData: LiveData<Resource<Activity>>

    /** The result of the last cancel request. */
    val resource = MediatorLiveData<Resource<*>?>()
    /**
     * canceled, canceledTitle and cancelable are never written in this class.
     */
    val canceled = MutableLiveData<Boolean>()
    val canceledTitle = MutableLiveData<String>()
    val cancelable = MutableLiveData<Boolean>()
    val cancelBookingSource = MediatorLiveData<Any>()
    /** The server's pre-destroy answer, shown before a cancel; null once shown. */
    val cancelBookingData = MutableLiveData<TicketPredestroyResponse?>()
    val bookButtonSource = MediatorLiveData<Any>()

    /**
     * The ticket shown before a request, saved at LOADING so that a handled refusal can put it
     * back.
     */
    private var ticketBeforeRequest: Resource<Ticket>? = null

    fun clearTicketSwap() { unableResponse.value = null }

    fun clearInAppVoucherSelection() = clearVouchers()

    /** Loads the admission again (capacity, availability). */
    fun loadAdmission() { _admissionId.value = _admissionId.value }

    /** After a cancel: shows the (now cancelled) ticket and the admission again. */
    fun cancel(admissionId: String?, ticketId: String?, action: AdmissionFragment.Action?) {
        // Reselecting the admission and ticket reloads both and runs the action.
        setSelection(admissionId, ticketId, action)
    }

    /** GET tickets/{id}/pre_destroy: the answer fills [cancelBookingData]. */
    fun preCancel() {
        // Prefers the id of the loaded ticket, falls back to the selected ticket id, and returns
        // without any request when neither exists.
        val id = _ticketIdLiveData.value?.data?.id ?: _ticketId.value ?: return
        val source = TicketPredestroyResource(id).result
        // CancelableObserver receives the model and the source it is attached to.
        cancelBookingSource.addSource(source, CancelableObserver(this, source))
    }

    /** DELETE tickets/{id}. */
    fun cancelTicket() {
        val id = _ticketIdLiveData.value?.data?.id ?: _ticketId.value ?: return
        @Suppress("UNCHECKED_CAST")
        val source = TicketDeleteResource(id).result as LiveData<Resource<*>>
        resource.addSource(source, CancelBookingObserver(this, source))
    }

    /** PUT tickets/{id}/get_admission_from_queue: takes a freed place for the queued ticket. */
    fun takeFromQueue() {
        val id = _ticketIdLiveData.value?.data?.id ?: _ticketId.value ?: return
        val source = TicketListResource(id).result
        // BookTicketObserver receives the model and its source.
        bookButtonSource.addSource(source, BookTicketObserver(this, source))
    }

    /**
     * The answer to a booking or queue request: the new ticket, or for a refusal the question,
     * the vouchers on offer or the error.
     */
    fun onTicketsResult(result: Resource<List<Ticket>>?) {
        when (result?.status) {
            ResourceStatus.LOADING -> {
                // The ticket is replaced by LOADING during the request, and the previous value is
                // kept for a refusal.
                ticketBeforeRequest = _ticketIdLiveData.value
                _ticketIdLiveData.value = Resource(ResourceStatus.LOADING, null, null)
            }
            ResourceStatus.SUCCESS -> {
                // Only the first returned ticket is used; an empty list gives SUCCESS with null
                // data.
                val ticket = result.data?.firstOrNull()
                _ticketIdLiveData.value = Resource(ResourceStatus.SUCCESS, ticket, null)
                // The id is written only when it differs, so an unchanged ticket does not restart
                // its source.
                ticket?.id?.let { if (_ticketId.value != it) _ticketId.value = it }
                // Setting the admission id again reloads the admission, so capacity and
                // availability reflect the new ticket.
                loadAdmission()
            }
            ResourceStatus.ERROR -> {
                val error = result.error
                // Example: a swap refusal that showRefusal handles restores the earlier ticket, or
                // SUCCESS with null data if there was none; an unhandled error becomes ERROR.
                _ticketIdLiveData.value = if (error != null && showRefusal(error)) {
                    ticketBeforeRequest ?: Resource(ResourceStatus.SUCCESS, null, null)
                } else {
                    Resource(ResourceStatus.ERROR, null, error)
                }
            }
            null -> {}
        }
    }

    /** The 400 answers with a body: ticket_for_swap, other_ticket_at_same_period, in_app_vouchers. */
    private fun showRefusal(error: ApiError): Boolean {
        // An error message that is not valid JSON for TicketUnableResponse yields null rather than
        // throwing.
        val response = error.message?.let {
            runCatching { JsonMoshi.moshi.adapter(TicketUnableResponse::class.java).fromJson(it) }.getOrNull()
        }
        when (error.type) {
            ApiError.ErrorCode.TICKET_FOR_SWAP, ApiError.ErrorCode.TICKET_OTHER_SAME_PERIOD -> {
                // ticketForSwap wins over otherTicketAtSamePeriod; whichever is present is passed
                // on as ticketForSwap. Without one, or without its activity id, the refusal is not
                // handled.
                val other = response?.ticketForSwap ?: response?.otherTicketAtSamePeriod ?: return false
                val activityId = other.activityId ?: return false
                val unable = TicketUnableResponse().apply { ticketForSwap = other }
                sourceLiveData = ActivityRepository.getActivity(activityId)
                // SameDayIssueObserver receives the model and the prepared response, and is
                // attached to the other ticket's activity load.
                unableResponse.addSource(sourceLiveData, SameDayIssueObserver(this, unable))
            }
            // A voucher refusal without vouchers is not handled, and the caller then shows it as
            // an error.
            ApiError.ErrorCode.TICKET_IN_APP_VOUCHER -> _vouchers.value = response?.inAppVouchers ?: return false
            else -> return false
        }
        return true
    }

    // ---- How the observers written against the model's closures reach it ----

    interface ViewModelHolder { val viewModel: AdmissionViewModel }
    /**
     * A resource holder is simply a view-model holder with no extra members.
     */
    interface ResourceHolder : ViewModelHolder
    interface AvailabilityHolder { val scope: ViewModelHolder }

    /**
     * Each instance both gives this model and serves as its own scope.
     */
    inner class Holder : ResourceHolder, AvailabilityHolder {
        override val viewModel get() = this@AdmissionViewModel
        override val scope get() = this
    }

    /**
     * Shares the session: its activity's title, times and branch address (ActivityObserver, then
     * BranchNameObserver) reach [resource], where ShareEventObserver turns them into the text.
     */
    fun share() {
        // Needs a loaded admission; otherwise nothing is shared.
        val session = admission.value?.data ?: return
        // The session's start and end times go into the filter passed to ActivityObserver.
        val event = ActivityFilter().apply { startDate = session.startingAt; endDate = session.endingAt }
        val result = MediatorLiveData<Resource<ActivityFilter>>()
        // ActivityObserver gets the result mediator, the activity source, the filter and the
        // branch source.
        result.addSource(activity, ActivityObserver(result, activity, event, evteNor))
        @Suppress("UNCHECKED_CAST")
        val source = result as LiveData<Resource<*>>
        // LiveDataForwardObserver receives the result source and a Holder for this model.
        resource.addSource(source, LiveDataForwardObserver(source, Holder()))
    }

}
