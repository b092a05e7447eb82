/*
 * Fills the content holder's resource chip group with one non-clickable chip for each room name.
 */
package admission.observers

import com.google.android.material.chip.Chip
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class CenterRoomsReference(
    private val receiver: AdmissionFragment.ContentHolder
) : Function1<List<String>?, Unit> {
    override fun invoke(rooms: List<String>?) {
        // A null or empty list leaves the existing chips in place instead of clearing them.
        if (rooms != null && rooms.isNotEmpty()) {
            // Old chips are removed before new ones are added, so repeated calls do not stack
            // duplicates.
            receiver.resourceChips.removeAllViews()
            for (item in rooms) {
                val chip = Chip(receiver.resourceChips.context, null)
                chip.text = item
                chip.isClickable = false
                receiver.resourceChips.addView(chip)
            }
        }
    }
}
