/*
 * Handles the comment dialog's confirm button by copying the edit field's current text into the
 * view model's commentInput.
 */
package admission.observers

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment.ContentHolder
import kotlin.jvm.internal.Ref

class CommentDialogConfirmListener(
    private val holder: ContentHolder,
    private val commentRef: Ref.ObjectRef<TextInputEditText>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The ref is filled by CommentInputInitializer when the dialog field is set up, so that
        // must happen before this click.
        holder.fragment.viewModel.commentInput.value = commentRef.element?.text.toString()
    }

}
