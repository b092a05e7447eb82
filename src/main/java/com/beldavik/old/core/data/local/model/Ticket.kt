/*
 * Models a booking ticket read from JSON through a Moshi-generated adapter and derives display
 * values from its nullable flags and timestamps. The status property turns the canceled and
 * atQueue flags into a Status, and that value selects the color, icon and label resources.
 * Activity data and the activity title are fetched lazily from ActivityRepository and kept in
 * transient fields, so repeated calls on one instance return the same LiveData. Times are shown in
 * the zone stored on the record that evteNorId finds through the database DAO, falling back to the
 * device's default zone.
 */
package com.beldavik.old.core.data.local.model

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.network.result.Resource
import app.data.repository.ActivityRepository
import app.data.repository.RequestRegistry
import app.startup.App
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.database.AppDatabase
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Ticket(
    @Json(name = "id") var id: String,
    @Json(name = "admission_id") var admissionId: String? = null,
    @Json(name = "at_queue") var atQueue: Boolean? = null,
    @Json(name = "canceled") var canceled: Boolean? = null,
    @Json(name = "suscription_id") var suscriptionId: String? = null,
    @Json(name = "paid") var paid: Boolean? = null,
    @Json(name = "confirmed") var confirmed: Boolean? = null,
    @Json(name = "user_details") var userDetails: String? = null,
    @Json(name = "center_id") var centerId: String? = null,
    @Json(name = "activity_id") var activityId: String? = null,
    @Json(name = "starting_at") var startingAt: DateTime? = null,
    @Json(name = "ending_at") var endingAt: DateTime? = null,
    @Json(name = "cancel_max_time") var cancelMaxTime: DateTime? = null,
    @Json(name = "branch_building_id") var evteNorId: String? = null,
    @Json(name = "live_url") val liveUrl: String? = null,
    @Json(name = "timp_streaming_ready") val timpStreamingReady: Boolean? = null
) : BaseEntity() {

    enum class Status {
        BOOKED,
        AT_QUEUE,
        CANCELED
    }

    /**
     * Transient, so the generated JSON adapter skips it; it holds the LiveData that getTitle
     * creates on its first call.
     */
    @Transient
    private var activityName: LiveData<Resource<String>>? = null

    @Transient
    private var activity: LiveData<Resource<Activity>>? = null

    /**
     * Requires activityId to be non-null, since the !! throws otherwise; only the first call
     * queries the repository.
     */
    fun getActivity(): LiveData<Resource<Activity>> {
        if (activity == null) {
            activity = ActivityRepository.getActivity(activityId!!)
        }
        return this.activity!!
    }

    /**
     * Null flags count as not eligible, so all three must be explicitly false. With cancelMaxTime
     * at 18:00 the window opens at 15:30 (150 minutes earlier) and closes once startingAt has
     * passed.
     */
    val canBeConfirmed: Boolean
        get() = (
            canceled == false &&
                atQueue == false &&
                confirmed == false
            ) &&
            // confirmation opens MAX_MINUTES_TO_CONFIRM_BOOKING minutes before the cancel deadline
            (
                cancelMaxTime?.withFieldAdded(
                    DurationFieldType.minutes(),
                    -MAX_MINUTES_TO_CONFIRM_BOOKING
                )?.isBeforeNow() ?: false
                ) &&
            // check that the booking has not started yet
            (startingAt?.isAfterNow() ?: false)

    /**
     * Gives the whole hours between the cancel deadline and the start, truncated by integer
     * division: a start at 10:00 and a deadline at 07:30 give 2.5 hours, shown as 2. cancelMaxTime
     * must be non-null.
     */
    val cancelPolicy: String
        get() {
            return App.context.getString(
                R.string.booking_details_message_min_cancel,
                startingAt?.minus(cancelMaxTime!!.millis)?.millis?.div(3_600_000)
            )
        }

    /**
     * Returns the consumed alert when the ticket is paid and canceled, and the pending alert when
     * none of paid, canceled or atQueue is true, with null counting as not true. Every other
     * combination has no alert.
     */
    val alertString: Int?
        get() = if (paid == true && canceled == true) {
            R.string.booking_status_alert_consumed
        } else if (paid != true && canceled != true && atQueue != true) {
            R.string.booking_status_alert_pending_to_redeem
        } else {
            null
        }

    /**
     * Any NullPointerException raised while building the text yields an empty string instead.
     */
    val startingAtText: String
        get() = try {
            DateTimeFormat.mediumDateTime()
                .withZone(
                    try {
                        // Each read queries the DAO. forID with a null id gives the default zone.
                        // An unknown id (IllegalArgumentException) or an IllegalStateException
                        // during the lookup also falls back to the default zone.
                        DateTimeZone.forID(
                            evteNorId?.let {
                                AppDatabase.getInstance(App.context)
                                    .evteNorDao()
                                    .findById(it)?.timeZone
                            }
                        )
                    } catch (e: IllegalStateException) {
                        DateTimeZone.getDefault()
                    } catch (e: IllegalArgumentException) {
                        DateTimeZone.getDefault()
                    }
                )
                .print(startingAt)
        } catch (e: NullPointerException) {
            ""
        }

    /**
     * A canceled ticket is CANCELED even if it is queued. canceled must be non-null, and atQueue
     * must be non-null whenever canceled is false.
     */
    val status: Status
        get() = when {
            canceled!! -> Status.CANCELED
            atQueue!! -> Status.AT_QUEUE
            else -> Status.BOOKED
        }

    fun getStatusColor(): Int =
        when (status) {
            Status.AT_QUEUE -> R.color.booking_status_full
            Status.CANCELED -> R.color.booking_status_canceled
            Status.BOOKED -> R.color.booking_status_booked
        }

    fun getStatusIcon(): Int =
        when (status) {
            Status.AT_QUEUE -> R.drawable.ic2_outline_hourglass_empty_24
            Status.CANCELED -> R.drawable.ic2_outline_close_24
            Status.BOOKED -> R.drawable.ic2_outline_done_all_24
        }

    fun getStatusString(): Int =
        when (status) {
            Status.AT_QUEUE -> R.string.booking_status_at_queue
            Status.CANCELED -> R.string.booking_status_canceled
            Status.BOOKED -> R.string.booking_status_booked
        }

    /**
     * Prints start and end as 24-hour times in the same resolved zone, joined by the separator
     * string, for example 09:00 and 10:30.
     */
    val subtitle: String
        get() {
            val formatter: DateTimeFormatter =
                DateTimeFormat.forPattern("HH:mm")
                    .withLocale(Locale.getDefault())
                    .withZone(
                        try {
                            DateTimeZone.forID(
                                evteNorId?.let {
                                    AppDatabase.getInstance(App.context)
                                        .evteNorDao()
                                        .findById(it)?.timeZone
                                }
                            )
                        } catch (e: IllegalStateException) {
                            DateTimeZone.getDefault()
                        } catch (e: IllegalArgumentException) {
                            DateTimeZone.getDefault()
                        }
                    )

            return App.context.getString(
                R.string.separator_hyphen_spaces,
                formatter.print(startingAt),
                formatter.print(endingAt)
            )
        }

    /**
     * The registry is used only on the first call, which creates the cached LiveData; later
     * arguments are ignored.
     */
    fun getTitle(activityRepositoryHelper: RequestRegistry<Activity>): LiveData<Resource<String>> {
        if (activityName == null) {
            activityName = ActivityRepository.getActivityName(activityId!!, activityRepositoryHelper)
        }
        return activityName!!
    }

    /**
     * Applies the same rule that makes alertString non-null, and the result is never null.
     */
    fun shouldShowAlert(): Boolean? {
        return paid == true && canceled == true || (paid != true && canceled != true && atQueue != true)
    }

    companion object {

        const val MAX_MINUTES_TO_CONFIRM_BOOKING = 150

        /**
         * Items match by id; contents are compared with data-class equality, which covers only
         * constructor properties, so the cached LiveData fields do not affect it.
         */
        var COMPARATOR: DiffUtil.ItemCallback<Ticket> = object : DiffUtil.ItemCallback<Ticket>() {
            override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Uses the ticket id as the BaseEntity key.
     */
    override val itemId: String get() = id

    override val maxCacheMins get() = 10

}
