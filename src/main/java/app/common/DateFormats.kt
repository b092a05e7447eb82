/*
 * Joda-Time formatters in the default locale, plus a lookup that turns a stored evteNor record's
 * timeZone id into a DateTimeZone.
 */
package app.common

import app.startup.App
import com.beldavik.old.core.data.local.database.AppDatabase
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

fun isoDateTimeFormat() =
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault())

/**
 * A null uid or a missing record passes null to forID, which Joda resolves to the default zone. An
 * unknown id, or an IllegalStateException from the lookup, also falls back to the default zone.
 */
fun getBranchTimeZone(evteNorUid: String?) = try {
    DateTimeZone.forID(
        evteNorUid?.let {
            AppDatabase.getInstance(App.context).evteNorDao().findById(it)?.timeZone
        }
    )
} catch (e: IllegalStateException) {
    DateTimeZone.getDefault()
} catch (e: IllegalArgumentException) {
    DateTimeZone.getDefault()
}

fun hourMinuteFormat() = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault())
