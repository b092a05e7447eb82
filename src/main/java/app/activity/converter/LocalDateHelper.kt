/*
 * Reads and writes Joda LocalDate values as year-month-day text, with no time or zone part, and
 * passes null through.
 */
package app.activity.converter

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class LocalDateHelper {

    /**
     * Null returns null; text not matching the pattern makes LocalDate.parse throw
     * IllegalArgumentException.
     */
    fun parseDate(date: String?): LocalDate? {
        date?.let {
            val dtf = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())
            return LocalDate.parse(date, dtf)
        }
        return null
    }

    /**
     * Output uses the same pattern as parseDate, so a printed value can be parsed back.
     */
    fun formatDate(date: LocalDate?): String? {
        date?.let {
            val dtf = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())
            return dtf.print(date)
        }
        return null
    }

}
