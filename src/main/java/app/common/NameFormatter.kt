/*
 * Builds display text from a first and last name in one of three styles. The shortened styles
 * rewrite only the last name and then reuse the full style, which drops null parts before joining
 * with a space.
 */
package app.common

import com.beldavik.old.core.presentation.helper.Person
import java.util.Locale

/**
 * Name formatter for a person's name and surname.
 */
object NameFormatter {

    @JvmStatic
    fun formatPerson(person: Person, type: NameStyle) = formatName(person.name, person.surname, type)

    @JvmStatic
    fun formatName(firstName: String?, lastName: String?, type: NameStyle): String {
        return when (type) {
            NameStyle.FULL -> listOfNotNull(firstName, lastName).joinToString(" ")
            NameStyle.FULL_SHORT -> formatName(firstName,
                lastName?.split(" ")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrElse(0) { "" },
                NameStyle.FULL)
            // Each space-separated part becomes its uppercased first character plus a dot, so
            // "Anna" and "van Dijk" give "Anna V. D.".
            NameStyle.INITIALS -> formatName(firstName,
                lastName?.split(" ")?.dropLastWhile { it.isEmpty() }?.joinToString(" ") {
                    val substring = it.substring(0, if (it.length > 1) 1 else it.length)
                    "${substring.uppercase(Locale.getDefault())}."
                }, NameStyle.FULL)
        }
    }

    enum class NameStyle {
        FULL, FULL_SHORT, INITIALS
    }
}
