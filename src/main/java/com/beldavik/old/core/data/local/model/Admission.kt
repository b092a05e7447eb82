/*
 * Models one scheduled admission that Moshi reads from JSON, and derives display text and an
 * availability state from its cached fields. Times are printed in the zone of the building named
 * by evteNorId, and fall back to the device default zone. When the capacity caches are present,
 * availability is computed at once. When they are missing, getAvailability feeds
 * AdmissionResource's result through AdmissionMerger, then joins that stream with the user's
 * ticket state into one LiveData of AdmissionState. The professional stream is built on the first
 * request and reused afterwards, and the companion comparator lets list adapters diff admissions
 * by their effective id.
 */
package com.beldavik.old.core.data.local.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.util.Transformations
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.database.AppDatabase
import app.common.AppConstants
import app.common.getBranchTimeZone
import app.common.hourMinuteFormat
import app.common.isoDateTimeFormat
import app.data.repository.AdmissionMerger
import app.data.repository.AdmissionResource
import app.data.repository.AdmissionStatusReducer
import app.data.repository.AdmissionTicketSource
import app.data.repository.ProfessionalRepository
import app.data.repository.RequestRegistry
import app.data.repository.TicketStatusMapper
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.squareup.moshi.Types
import app.startup.App
import app.util.CommonUtils
import java.io.IOException
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class Admission (
    @Json(name="id") var id: String? = null,
    @Json(name="id_for_phantom") var idForPhantom: String,
    @Json(name="activity_id") var activityId: String? = null,
    @Json(name="starting_at") var startingAt: DateTime? = null,
    @Json(name="ending_at") var endingAt: DateTime? = null,
    @Json(name="professional_id") var professionalId: String? = null,
    @Json(name="removed") var removed: Boolean? = null,
    @Json(name="linked_admission_id") var linkedAdmissionId: String? = null,
    @Json(name="capacity_total_cache") var capacityTotalCache: Int? = null,
    @Json(name="valid_linked_tickets_cache") var validLinkedTicketsCache: Int? = null,
    @Json(name="at_queue_tickets_cache") var atQueueTicketsCache: Int? = null,
    @Json(name="details") var details: String? = null,
    @Json(name="branch_building_id") var evteNorId: String? = null,
    @Json(name="user_details") var userDetails: String? = null,
    @Json(name="full_linked_admissions_ids_cache") var fullLinkedAdmissionsIdsCache: List<String>? = null,
    @Json(name="center_room_schema") var centerRooms: Map<String, String>? = null,
    @Json(name="live_url") val liveUrl: String? = null
) : BaseEntity(), Serializable {

    /**
     * Holds the professional stream that getProfessional builds; being transient, it is left out
     * of Java serialization.
     */
    @Transient
    private var professional: LiveData<Resource<Professional>>? = null

    /**
     * Uses the phantom fallback, so an admission not yet saved on the server still has a stable
     * list key.
     */
    override val itemId: String get() = getPhantomId()

    override val maxCacheMins: Int get() = 10

    // Server id, or the local phantom id when there is none
    fun getPhantomId(): String {
        return this.id ?: this.idForPhantom
    }

    fun getResourceList(): List<String>? {
        // Returns null when centerRooms is null; the key order follows the map's own iteration
        // order.
        return centerRooms?.keys?.toList()
    }

    fun getDate(): String {
        var zone = DateTimeZone.getDefault()

        try {
            // A null building or time zone passes null to forID, which Joda maps to the default
            // zone. An unknown zone id throws and is swallowed, so the zone stays at the device
            // default.
            zone = DateTimeZone.forID(evteNorId?.let { AppDatabase.getInstance(App.context).evteNorDao().findById(it) }?.timeZone)
        }catch (ise: IllegalStateException){ }
        catch (iae: IllegalArgumentException){ }

        // Prints a long, locale-dependent date for the start instant in the resolved zone.
        return DateTimeFormat.fullDate().withZone(zone).print(startingAt)
    }

    fun getResources(): String {
        // Keys are appended after the generic_empty text, not in place of it.
        var stringBuilder = StringBuilder(App.context.getString(R.string.generic_empty))
        try {
            // Converts centerRooms through Moshi's lenient adapter to get a String-to-String map;
            // only an IOException from this is caught.
            val map = AppConstants.interceptor.adapter<Map<*, *>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)).lenient().fromJsonValue(centerRooms!!) as Map<String, String>
            for (key in map.keys) {
                stringBuilder.append(key).append(App.context.getString(R.string.separator_comma_space))
            }
            // Trims the last separator by cutting two characters, so with keys A and B the result
            // ends in B.
            if (stringBuilder.toString().endsWith(App.context.getString(R.string.separator_comma_space))) {
                stringBuilder = StringBuilder(stringBuilder.substring(0, stringBuilder.length - 2))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    fun getSchedule(): String {
        // Both times use the building zone, so start and end read the same clock as the branch.
        return App.context.getString(
            R.string.separator_hyphen_spaces,
            hourMinuteFormat().withZone(getBranchTimeZone(evteNorId)).print(startingAt),
            hourMinuteFormat().withZone(getBranchTimeZone(evteNorId)).print(endingAt)
        )
    }

    val status: Availability
        get() {
            // A session that has already ended reports OUT_OF_DATE before any capacity check.
            if (endingAt != null && endingAt!!.isBeforeNow()) {
                return Availability.OUT_OF_DATE
            }

            // Without cached capacity data the availability is unknown
            val totalCapacity = capacityTotalCache ?: return Availability.UNKNOWN
            val usedCapacity = validLinkedTicketsCache ?: return Availability.UNKNOWN
            val freePlaces = totalCapacity - usedCapacity
            val queue = atQueueTicketsCache ?: 0
            // Queued tickets count against free places. With total 10 and used 8, a queue of 2
            // gives 0 and FULL, while a queue of 1 gives AVAILABLE; a missing queue counts as 0.
            return if (freePlaces - queue > 0) Availability.AVAILABLE else Availability.FULL
        }

    enum class Availability {
        OUT_OF_DATE, FULL, AVAILABLE, UNKNOWN
    }

    // Combines the admission's availability with the state of the user's ticket
    fun getAvailability(ticket: LiveData<Resource<Ticket>>?): LiveData<Resource<AdmissionState>> {
        val combinedLiveData = MediatorLiveData<Resource<AdmissionState>>()
        val mediatorLiveData = MediatorLiveData<Resource<Availability>>()
        // Known states are emitted once, as an immediate SUCCESS. UNKNOWN instead attaches the
        // fetched admission, and AdmissionMerger fills mediatorLiveData from it.
        when (status) {
            Availability.OUT_OF_DATE, Availability.FULL, Availability.AVAILABLE -> mediatorLiveData.setValue(Resource(ResourceStatus.SUCCESS, status, null))
            Availability.UNKNOWN -> {
                val source = AdmissionResource(getPhantomId()).result
                mediatorLiveData.addSource(source, AdmissionMerger(mediatorLiveData, source, this))
            }
        }
        // When no ticket stream is passed, AdmissionTicketSource supplies one; TicketStatusMapper
        // maps it to TicketState, and AdmissionStatusReducer writes the joined result into
        // combinedLiveData.
        CommonUtils.combine(
            combinedLiveData,
            mediatorLiveData,
            Transformations.map(
                ticket ?: AdmissionTicketSource.getAdmissionTicket(this),
                TicketStatusMapper
            ),
            AdmissionStatusReducer(combinedLiveData)
        )
        return combinedLiveData
    }

    enum class AdmissionState {
        BOOKED, AT_QUEUE, OUT_OF_DATE, FULL, AVAILABLE, UNKNOWN;

        /** The names the day list's status row uses; a full session offers the global queue. */
        companion object {
            val ADMISSION_AVAILABLE = AVAILABLE
            val ADMISSION_JOINED = BOOKED
            val ADMISSION_ENQUEUED = AT_QUEUE
            val ADMISSION_GLOBAL_QUEUED = FULL
            val ADMISSION_PAST = OUT_OF_DATE
            val ADMISSION_UNKNOWN = UNKNOWN
        }
    }

    enum class TicketState {
        BOOKED, AT_QUEUE, AVAILABLE
    }

    fun getProfessional(professionalRepositoryHelper: RequestRegistry<Professional>): LiveData<Resource<Professional>> {
        // Only the first call builds the stream, so the registry passed to later calls is ignored.
        // A null professionalId throws here.
        if (professional == null) {
            professional = ProfessionalRepository.loadProfessionalWith(professionalId!!, professionalRepositoryHelper)
        }
        return professional!!
    }

    companion object {

        // To handle RecyclerView changes
        var COMPARATOR: DiffUtil.ItemCallback<Admission> = object : DiffUtil.ItemCallback<Admission>() {
            override fun areItemsTheSame(oldItem: Admission, newItem: Admission): Boolean {
                // Items match by server id, or by phantom id when there is no server id yet.
                return oldItem.getPhantomId() == newItem.getPhantomId()
            }

            override fun areContentsTheSame(oldItem: Admission, newItem: Admission): Boolean {
                // Data class equality compares only constructor properties, so the cached
                // professional stream never affects this check.
                return oldItem == newItem
            }
        }

    }

}
