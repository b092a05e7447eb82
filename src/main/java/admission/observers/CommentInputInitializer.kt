/*
 * Sets up the comment dialog's text field: stores it in the shared ref that
 * CommentDialogConfirmListener reads on confirm, makes it multi-line text without suggestions,
 * sets the hint and prefills the current comment.
 */
package admission.observers

import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.apilates.R
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder
import kotlin.jvm.internal.Ref

class CommentInputInitializer(
    private val holder: ContentHolder,
    private val commentRef: Ref.ObjectRef<TextInputEditText>,
    private val comment: String?
) :
    (TextInputLayout, TextInputEditText) -> Unit {
    override fun invoke(textInputLayout: TextInputLayout, previous: TextInputEditText) {
        // Stored first so the confirm listener later reads this same field.
        commentRef.element = previous
        previous.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        textInputLayout.hint =
            holder.fragment.getString(R.string.booking_details_comment_title)
        // A null comment leaves the field empty.
        previous.setText(comment)
    }
}
