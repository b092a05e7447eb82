/*
 * Shows the fragment's professional view only when the flag is true; false or null sets it to
 * GONE, which also frees its layout space.
 */
package admission.observers

import android.view.View
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

private class ProfessionalVisibilityHandler(
    private val receiver: AdmissionFragment.ContentHolder
) : (Boolean?) -> Unit {
    override fun invoke(showProfessionals: Boolean?) {
        receiver.professionalView.visibility =
            if (showProfessionals == true) View.VISIBLE else View.GONE
    }
}
