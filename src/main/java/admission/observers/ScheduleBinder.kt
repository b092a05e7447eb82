/*
 * Puts the schedule string into the holder's schedule view, turning null into an empty string so
 * the view is cleared rather than left showing old text.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class ScheduleBinder(private val holder: AdmissionFragment.ContentHolder) : (String?) -> Unit {

    override fun invoke(it: String?) {
        val textView: android.widget.TextView = this.holder.scheduleText
        var text: String? = it;
        if (it == null) {
            text = "";
        }
        textView.text = text
    }
}
