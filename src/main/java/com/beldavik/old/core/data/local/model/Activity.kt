/*
 * Models an activity that Moshi reads from JSON, with each constructor field bound to the JSON key
 * in its annotation. Computed properties turn the raw fields into display text through App.context
 * string resources: a duration, a cancellation policy and a list of weekday names. isFavorite asks
 * the Room database for live favorite status. ActivityIdComparator sorts activities by a given
 * list of ids.
 */
package com.beldavik.old.core.data.local.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.database.AppDatabase
import app.startup.App
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Calendar
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Activity(
    @Json(name = "id")
    var id: String,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "removed")
    var removed: Boolean? = null,
    @Json(name = "cancel_max_hours")
    var cancelMaxHours: Int? = null,
    @Json(name = "show_availability")
    var showAvailability: Boolean? = null,
    @Json(name = "show_center_rooms")
    var showCenterRooms: Boolean? = null,
    @Json(name = "branch_building_id")
    var evteNorId: String? = null,
    @Json(name = "show_professionals")
    var showProfessionals: Boolean? = null,
    @Json(name = "activities_group_id")
    var activitiesGroupId: String? = null,
    @Json(name = "show_tickets_count")
    var showTicketsCount: Boolean? = null,
    @Json(name = "allow_customers_to_manage_autopurchase_settings")
    var allowCustomersToManageAutopurchaseSettings: Boolean? = null,
    @Json(name = "preorder_hours")
    var preorderHours: Int? = null,
    @Json(name = "require_message")
    var requireMessage: Boolean? = null,
    @Json(name = "warning_text")
    var warningText: String? = null,
    @Json(name = "preorder_hours_limit")
    var preorderHoursLimit: Int? = null,
    @Json(name = "dates_available_cache")
    var datesAvailableCache: List<String>? = null,
    @Json(name = "admission_duration_minutes")
    var admissionDurationMinutes: Int? = null,
    @Json(name = "wdays")
    var wdays: MutableList<Int>? = null
): BaseEntity() {

    // Declared in the class body, so it is left out of the data class equals, hashCode and copy.
    @Json(name = "activities_group")
    var activityGroup: ActivityGroup? = null

    @Json(name = "color")
    var color: String? = null

    @Transient
    private var formatedDays: List<LocalDate>? = null

    val title: String?
        get() = name

    val caption: String?
        get() = activityGroup?.name

    val durationMinutes: String?
        get() = admissionDurationMinutes?.let {
            App.context.getString(R.string.global_mins, it)
        }

    val resourceType
        get() = "Activity"

    fun isFavorite(): LiveData<Boolean> {
        // The DAO gets the same "Activity" type string that resourceType returns.
        val statusDao = AppDatabase.getInstance(App.context).userFavoriteDao()
        // Throws if evteNorId is null, so call this only on activities that belong to a
        // branch building.
        return statusDao.observeIsAllowed(id, "Activity", evteNorId!!)
    }

    val cancelPolicy: String
        get() = App.context.getString(R.string.booking_details_message_min_cancel, cancelMaxHours)

    override val itemId: String
        get() = id

    val weekDays: String?
        get() {
            // A null wdays gives null, while an empty list gives an empty string.
            wdays ?: return null
            // Works on a copy, so the reordering below leaves wdays unchanged.
            val days = wdays?.toMutableList()

            val weekDaysList = mutableListOf<String>()
            val cal = Calendar.getInstance()

            // Sunday (0) goes last when the week starts on Monday
            if (cal.firstDayOfWeek == Calendar.MONDAY  && days!!.contains(0)) {
                days.remove(0)
                days.add(0)
            }

            for (d in days!!) {
                val c = Calendar.getInstance()
                // wdays counts from Sunday as 0, but Calendar.DAY_OF_WEEK counts from Sunday as 1,
                // so 3 maps to 4, which is Wednesday.
                c.set(Calendar.DAY_OF_WEEK, d + 1)

                // Four or more E letters make Joda print the full day name in the default locale.
                val weekDayPattern = DateTimeFormat.forPattern("EEEEE").withLocale(Locale.getDefault())
                weekDaysList.add(weekDayPattern.print(DateTime(c.time)))
            }

            return weekDaysList.joinToString(", ")
        }

    // BaseEntity receives a fixed value of 10 minutes here.
    override val maxCacheMins: Int get() {
        return 10
    }

    // Orders activities by their position in activityIds
    class ActivityIdComparator(private val activityIds: List<String>) : Comparator<Activity> {
        override fun compare(o1: Activity, o2: Activity): Int {
            // An id that is not in the list has index -1, so it sorts before the listed ids. With
            // list [a, b], a against b gives 0 - 1 = -1.
            return activityIds.indexOf(o1.id) - activityIds.indexOf(o2.id)
        }
    }
}
