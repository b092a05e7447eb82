/*
 * Hides the detail controller's bottom sheet on click; while the sheet is still unset, the click
 * has no effect.
 */
package app.inbox.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CloseClickListener(
    private val detailController: InboxMessageDetailController,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        detailController.bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
