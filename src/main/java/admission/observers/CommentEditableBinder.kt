/*
 * Makes the comment row clickable only while the observed flag is true.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder

class CommentEditableBinder(private val holder: ContentHolder) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Null is not accepted here; the !! throws on it.
        holder.commentRow.isClickable = it!!
    }
}
