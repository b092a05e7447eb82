/*
 * Forwards a click on an attachment view to the holder's attachmentListener, which is read at
 * click time; with no listener the click is ignored.
 */
package app.inbox

import android.view.View
import com.beldavik.old.core.data.local.model.Attachment

class AttachmentClickListener(private val holder: InboxMessageViewHolder, private val attachment: Attachment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val listener = holder.attachmentListener
        if (listener != null) listener.invoke(
            attachment
        )
    }
}
