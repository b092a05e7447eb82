/*
 * Forwards a view click to the detail controller's current attachment listener with its
 * attachment, doing nothing while no listener is set.
 */
package app.inbox.detail

import android.view.View
import com.beldavik.old.core.data.local.model.Attachment

class AttachmentClickListener(
    private val detailController: InboxMessageDetailController,
    private val attachment: Attachment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        detailController.listener?.onAttachmentClick(attachment)
    }
}
