/*
 * Shows the auto-repeat layout only when the observed value is exactly true; false and null both
 * hide it.
 */
package admission.observers

import androidx.core.view.isVisible
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder

class AutoRepeatVisibility(private val holder: ContentHolder) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        holder.autoRepeatLayout.isVisible = it == true
    }
}
