/*
 * Turns Joda DateTime values into text and back with a fixed pattern of date, time with
 * milliseconds and a numeric zone offset.
 */
package app.activity.converter

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class DateConverter {

    /**
     * Returns null for null input; text that does not match the pattern makes DateTime.parse throw
     * IllegalArgumentException. The formatter is not set to keep the parsed offset, so the instant
     * is preserved but the result is in the default zone.
     */
    fun parseDateTime(date: String?): DateTime? {
        date?.let {
            val dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault())
            return DateTime.parse(it, dtf)
        }
        return null
    }

    /**
     * Prints with the same pattern parseDateTime reads, so its output can be parsed back.
     */
    fun formatDateTime(date: DateTime?): String? {
        date?.let {
            val dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault())
            return dtf.print(it)
        }
        return null
    }

}
