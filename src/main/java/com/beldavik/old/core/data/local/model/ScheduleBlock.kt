/*
 * Holds one timetable block read from JSON, whose start and end are "HH:mm" strings, and turns a
 * list of blocks into merged time ranges for one activity. A block's strings are placed on a given
 * day to form a Joda Interval. fromList sorts the blocks with DateComparator and walks them in
 * order. Each block that overlaps the current range is folded into it, and any other block starts
 * a new Joined entry. Joined pairs a range with its activity and gives the equality used for list
 * diffing.
 */
package com.beldavik.old.core.data.local.model

import androidx.recyclerview.widget.DiffUtil
import app.common.NaturalStringComparator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Representation of a block in the timetable
 */
@JsonClass(generateAdapter = true)
data class ScheduleBlock(
        @Json(name = "id")
        var id: String? = null,
        @Json(name = "starting_time_string")
        var startDateString: String? = null,
        @Json(name = "ending_time_string")
        var endDateString: String? = null,
        @Json(name = "app_visible_activities")
        var activities: List<Activity>? = null
) {
    @Transient
    private var interval: Interval? = null

    /**
     * Only the hour and minute are taken from the parsed string and set on the given day, which
     * keeps that day's date, zone, seconds and milliseconds; "08:30" gives the given day at 08:30.
     */
    private fun getStartDate(dateTime: DateTime): DateTime {
        val time = DateTime.parse(startDateString, DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()))
        return dateTime.withHourOfDay(time.hourOfDay).withMinuteOfHour(time.minuteOfHour)
    }

    private fun getEndDate(dateTime: DateTime): DateTime {
        val time = DateTime.parse(endDateString, DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()))
        return dateTime.withHourOfDay(time.hourOfDay).withMinuteOfHour(time.minuteOfHour)
    }

    /**
     * The first result is cached and returned for every later call, whatever day that call passes;
     * Joda rejects an end before the start, so a block running past midnight throws here.
     */
    private fun getInterval(from: DateTime): Interval =
        if (interval == null) {
            interval = Interval(getStartDate(from), getEndDate(from))
            interval!!
        } else interval!!

    /**
     * Sorts by start ascending and, on equal starts, by end descending, so 08:00–10:00 comes
     * before 08:00–09:00.
     */
    internal class DateComparator(private val date: DateTime): Comparator<ScheduleBlock> {
        override fun compare(o1: ScheduleBlock, o2: ScheduleBlock): Int {
            return if (o1.getInterval(date).start.isEqual(o2.getInterval(date).start)) -o1.getInterval(date).end.compareTo(o2.getInterval(date).end)
            else o1.getInterval(date).start.compareTo(o2.getInterval(date).start)
        }
    }

    class Joined private constructor(val interval: Interval, val activity: Activity) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) return false
            val joined = other as Joined
            if (interval != joined.interval) return false
            return if (activity != joined.activity) false else true
        }

        override fun hashCode(): Int =
                31 * interval.hashCode() + activity.hashCode()

        internal class JoinedComparator : Comparator<Joined> {
            override fun compare(o1: Joined, o2: Joined): Int {
                return if (o1.interval.start.isEqual(o2.interval.start)) {
                    if (o1.interval.end.isEqual(o2.interval.end)) {
                        NaturalStringComparator().compare(o1.activity.id, o2.activity.id)
                    } else -o1.interval.end.compareTo(o2.interval.end)
                } else o1.interval.start.compareTo(o2.interval.start)
            }
        }

        companion object {
            /**
             * Both checks use full equality, so DiffUtil treats any change of interval or activity
             * as a different item.
             */
            val COMPARATOR = object : DiffUtil.ItemCallback<Joined>() {
                override fun areContentsTheSame(oldItem: Joined, newItem: Joined): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: Joined, newItem: Joined): Boolean {
                    return oldItem == newItem
                }
            }

            /**
             * Ranges count as overlapping when they strictly intersect or when the first starts
             * exactly where the second ends. With 08:00–10:00 first, 08:30–11:00 overlaps, but
             * 10:00–11:00 does not, because its start equals the first one's end.
             */
            private fun overlaps(firstRange: Interval, secondRange: Interval): Boolean =
                when {
                    firstRange.start == secondRange.end -> true
                    firstRange.end.isBefore(secondRange.start) -> false
                    else -> firstRange.startMillis < secondRange.endMillis && secondRange.startMillis < firstRange.endMillis
                }

            /**
             * Returns the smallest interval covering both inputs, in range's zone: 08:00–09:00 and
             * 08:30–10:00 give 08:00–10:00.
             */
            internal fun merge(range: Interval, block: Interval): Interval =
                Interval(
                    Math.min(range.startMillis, block.startMillis),
                    if (range.endMillis < block.endMillis) block.endMillis else range.endMillis, range.start.zone)


            /**
             * blocks must not be empty, since list[0] is read without a check. The first sorted
             * block seeds the result, and at i = 0 it is merged with itself unchanged.
             */
            fun fromList(blocks: List<ScheduleBlock>, date: DateTime, activity: Activity): List<Joined> {
                val list = blocks.sortedWith(DateComparator(date))
                val joined = ArrayList<Joined>().apply {
                    add(Joined(list[0].getInterval(date), activity))
                }
                var index = 0

                for (i in list.indices) {
                    if (joined.size > index && overlaps(joined[index].interval, list[i].interval!!)) {
                        joined[index] = Joined(merge(joined[index].interval, list[i].getInterval(date)), activity)
                    } else {
                        joined.add(Joined(list[i].getInterval(date), activity))
                        index++
                    }
                }

                return joined
            }
        }
    }
}
