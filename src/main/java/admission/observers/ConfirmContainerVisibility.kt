/*
 * Shows the fragment's admission confirm card only while the observed flag is true; false or null
 * hides it.
 */
package admission.observers

import androidx.core.view.isVisible
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder

class ConfirmContainerVisibility(private val holder: ContentHolder) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        holder.fragment.binding.materialCardAdmissionConfirm.isVisible =
            it == true
    }
}
