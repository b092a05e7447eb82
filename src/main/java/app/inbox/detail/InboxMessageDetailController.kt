/*
 * Sets up the inbox message detail panel around its binding: toolbar, link handling in the message
 * text, elevation, and a bottom-sheet behaviour that starts hidden. The toolbar's close button
 * hides the sheet through CloseClickListener, and the favourite menu item reports the shown
 * message to onMessageAction. Attachment clicks reach listener through AttachmentClickListener
 * when the click happens. The favourite item does nothing until message is assigned.
 */
package app.inbox.detail

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.startup.App
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import com.beldavik.apilates.R
import com.beldavik.databinding.FragmentInboxMessageDetailBinding
import com.beldavik.old.core.data.local.model.Attachment
import com.beldavik.old.core.data.local.model.InboxMessage
import kotlin.math.roundToInt

class InboxMessageDetailController(
    val context: Context,
    private val view: FragmentInboxMessageDetailBinding,
    private val onMessageAction: ((InboxMessage, Boolean) -> Unit)?,
) {

    // attachment click listener
    interface AttachmentListener {
        fun onAttachmentClick(attachment: Attachment)
    }

    /**
     * Read only when a click happens, so it can be set or replaced after the attachment chips
     * exist.
     */
    var listener: AttachmentListener? = null

    // Initialize views specific to this component
    private val toolbar: Toolbar = view.toolbar
    val titleView: TextView = view.textViewInboxMessageDetailTitle
    private val senderImage: ImageView = view.imageViewInboxMessageDetailSender
    private val senderNameView: TextView = view.textViewInboxMessageDetailSender
    val dateView: TextView = view.textViewInboxMessageDetailDate
    val messageView: TextView = view.textViewInboxMessageDetailMessage
    private val attachmentGroup: ChipGroup = view.chipGroupRowInboxMessageDetail
    /**
     * Assigned at the end of init; CloseClickListener reads it when clicked.
     */
    var bottomSheet: BottomSheetBehavior<*>? = null
    val avatarView: ImageView get() = senderImage
    val senderView: TextView get() = senderNameView
    val attachmentsGroup: ChipGroup get() = attachmentGroup

    /** The message on show; the toolbar's star toggles its favourite flag through onMessageAction. */
    var message: InboxMessage? = null

    init {
        // Lets links inside the message text respond to taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        val metrics = App.context.resources.displayMetrics
        // 16 is scaled by densityDpi over DENSITY_DEFAULT (160). For example, a densityDpi of 320
        // gives 16 × 2 = 32 px of elevation.
        val px = (16F * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
        view.root.elevation = px.toFloat()
        toolbar.setNavigationIcon(R.drawable.ic2_outline_close_24)
        toolbar.setNavigationOnClickListener(CloseClickListener(this))
        toolbar.setBackgroundColor(Color.WHITE)
        toolbar.setBackgroundColor(context.getColor(R.color.gray_app_bar))
        toolbar.inflateMenu(R.menu.inbox_message_detail_menu)
        toolbar.setOnMenuItemClickListener { item ->
            val shown = message
            // Requests the opposite of the current pin state; a null pinUp counts as unpinned, so
            // the request is true. Only the favourite item is reported as handled.
            if (item.itemId == R.id.action_favorite && shown != null) onMessageAction?.invoke(shown, shown.pinUp != true)
            item.itemId == R.id.action_favorite
        }

        // from() throws unless the root is a CoordinatorLayout child carrying a
        // BottomSheetBehavior.
        bottomSheet = BottomSheetBehavior.from(view.root)
        // Hideable is set before STATE_HIDDEN is requested, since a non-hideable sheet rejects
        // that state.
        bottomSheet?.isHideable = true
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

}
