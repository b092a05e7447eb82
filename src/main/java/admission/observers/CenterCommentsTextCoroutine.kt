/*
 * Shows the center's comments in the fragment, one per line.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class CenterCommentsTextCoroutine(private val fragment: AdmissionFragment) {
    suspend fun invokeSuspend(list: List<String>) {
        // An empty list gives an empty string; ["A", "B"] becomes "A\nB".
        fragment.binding.centerComments.text = list.joinToString(separator = "\n")
    }
}
