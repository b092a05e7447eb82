/*
 * Observes a resource whose data is a comment string and shows that text in the admission
 * fragment's comment row, hiding the row when there is no text.
 */
package admission.observers

import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment

internal class AdmissionTextObserver(
    private val fragment: AdmissionFragment
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        val item = fragment.item as AdmissionFragment.ContentHolder
        (resource!!.data as String? ?: "").let {
            // Null data becomes an empty string first, so null and "" both take the hide branch,
            // and the text is cleared so no old comment stays behind.
            if (it.isNotEmpty()) {
                item.commentText.text = it
                item.commentRow.visibility = View.VISIBLE
            } else {
                item.commentText.text = ""
                item.commentRow.visibility = View.GONE
            }
        }
    }
}
