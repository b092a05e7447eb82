/*
 * Shows the description and its layout for a non-empty string. Null or empty input only hides the
 * layout and leaves the old text in the view.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class DescriptionBinder(private val holder: AdmissionFragment.ContentHolder) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (it != null && it.length > 0) {
            this.holder.descriptionText.text = it
            this.holder.descriptionLayout.setVisibility(android.view.View.VISIBLE)
        } else {
            this.holder.descriptionLayout.setVisibility(android.view.View.GONE)
        }
    }
}
