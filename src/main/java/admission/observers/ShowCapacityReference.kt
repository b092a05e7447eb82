/*
 * Shows or hides the capacity row from a nullable flag.
 */
package admission.observers

import android.view.View
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class ShowCapacityReference(
    private val receiver: AdmissionFragment.ContentHolder
) : Function1<Boolean?, Unit> {
    override fun invoke(show: Boolean?) {
        // Only an explicit true shows the row; null and false both hide it.
        receiver.capacityRow.visibility = if (show == true) View.VISIBLE else View.GONE
    }
}
