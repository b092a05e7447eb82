/*
 * Stores the date picked in a DatePickerDialog on the profile view as a Joda LocalDate.
 */
package app.profile.data

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.beldavik.old.main.account.profile.profileData.ProfileDataView
import org.joda.time.LocalDate

internal class BirthdateSetListener(private val view: ProfileDataView) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at zero while Joda months start at one, so a January pick (month
        // 0) is stored as month 1.
        this.view.birthdate = LocalDate().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth)
    }
}
