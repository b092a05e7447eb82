/*
 * Writes the capacity string into its text view; a null value is ignored, so the earlier text
 * stays.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

class CapacityBinder(private val holder: AdmissionFragment.ContentHolder) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (it != null) {
            this.holder.capacityText.text = it
        }
    }
}
