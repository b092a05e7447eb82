/*
 * Models a recurring booking read from JSON with Moshi: a daily time window, a date range, the
 * weekdays it applies to, and links to an activity and a professional. Getters format the times
 * and dates for display. The activity title is loaded lazily through ActivityRepository and kept
 * in a LiveData field that is not serialized. Cache lifetime and identity come from BaseEntity
 * through maxCacheMins and itemId, and COMPARATOR lets a list adapter diff tickets.
 */
package com.beldavik.old.core.data.local.model

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import app.startup.App
import app.data.repository.ActivityRepository
import app.data.repository.RequestRegistry
import app.network.result.Resource
import com.squareup.moshi.Json
import com.beldavik.apilates.R
import java.io.Serializable
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

data class AutoTicket(@Json(name = "id") var id: String,
                      @Json(name = "suscription_id") var suscriptionId: String? = null,
                      @Json(name = "starting_at") var startingAt: LocalDate? = null,
                      @Json(name = "starting_time_string") var startingTimeString: String? = null,
                      @Json(name = "ending_time_string") var endingTimeString: String? = null,
                      @Json(name = "activity_id") var activityId: String? = null,
                      @Json(name = "professional_id") var professionalId: String? = null,
                      @Json(name = "ending_at") var endingAt: LocalDate? = null,
                      @Json(name = "wdays") var wdays: List<Int>? = null) : BaseEntity(),
        Serializable {

    /**
     * Joins the two time strings with the hyphen separator resource, so App.context must be
     * available when this is read.
     */
    val schedule: String
        get() = App.context.getString(R.string.separator_hyphen_spaces, startingTimeString,
                endingTimeString)

    /**
     * Gives the start date as a two-digit day, a slash and a two-digit month, or null when
     * startingAt is unset; to does the same for endingAt.
     */
    val from: String?
        get() {
            return startingAt?.let {
                DateTimeFormat.forPattern("dd/MM").withLocale(Locale.getDefault()).print(it)
            }
        }

    val to: String?
        get() {
            return endingAt?.let {
                DateTimeFormat.forPattern("dd/MM").withLocale(Locale.getDefault()).print(it)
            }
        }

    /**
     * Left out of Java serialization, so a deserialized ticket starts with null here and fetches
     * the title again.
     */
    @Transient
    private var title: LiveData<Resource<String>>? = null

    override val itemId: String
        get() = id

    /**
     * With BaseEntity.isCacheValid, a ticket counts as fresh for 10 minutes after cachedAt.
     */
    override val maxCacheMins: Int
        get() = 10

    /**
     * The first call needs a non-null activityId and starts the lookup; later calls return the
     * same LiveData and ignore the registry they are given.
     */
    fun getTitle(activityRepositoryHelper: RequestRegistry<Activity>): LiveData<Resource<String>> {
        return if (title == null) {
            title = ActivityRepository.getActivityName(activityId!!,
                    activityRepositoryHelper)
            title!!
        } else {
            title!!
        }
    }

    /**
     * Returns false when wdays is null or does not contain the given day number.
     */
    fun isDayIncluded(wday: Int): Boolean {
        return try {
            wdays?.contains(wday) ?: false
        } catch (e: NullPointerException) {
            false
        }
    }

    companion object {

        var COMPARATOR: DiffUtil.ItemCallback<AutoTicket> = object : DiffUtil.ItemCallback<AutoTicket>() {

            override fun areItemsTheSame(oldItem: AutoTicket, newItem: AutoTicket): Boolean {
                return oldItem.id == newItem.id
            }

            // Only updatedAt is compared, so edits that leave updatedAt unchanged are not redrawn.
            override fun areContentsTheSame(oldItem: AutoTicket, newItem: AutoTicket): Boolean {
                return oldItem.updatedAt == newItem.updatedAt
            }
        }
    }
}
