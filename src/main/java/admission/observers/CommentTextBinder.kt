/*
 * Writes each observed comment into the comment text view; null clears it.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder

/**
 * change comment text
 */
class CommentTextBinder(private val holder: ContentHolder) : (String?) -> Unit {
    override fun invoke(comment: String?) {
        holder.commentText.setText(comment)
    }
}
