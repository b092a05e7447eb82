/*
 * Shows the comment row only when the observed value is true; both false and null hide it.
 */
package admission.observers

import androidx.core.view.isVisible
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder

/**
 * Shows or hides the comment row
 */
class CommentVisibility(private val holder: ContentHolder) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        holder.commentRow.isVisible = it == true
    }
}
