package admission.observers

import androidx.core.view.isVisible
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder

/**
 * Sets the visibility of the center rooms row depending on the new value
 */
class CenterRoomsVisibility(private val holder: ContentHolder) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // A null value hides the row, just like false.
        holder.resourcesRow.isVisible = it == true
    }
}
