/*
 * Shows the center comments row only when the comment list has entries.
 */
package admission.observers

import android.view.View
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class CenterCommentsVisibilityCoroutine(private val fragment: AdmissionFragment) {
    suspend fun invokeSuspend(text: List<*>) {
        // An empty list sets GONE rather than INVISIBLE, so the row takes no layout space.
        fragment.binding.centerCommentsRow.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
