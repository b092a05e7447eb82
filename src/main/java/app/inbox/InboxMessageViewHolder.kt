/*
 * Binds one InboxMessage to an inbox row: title and read-state typeface, message, date, attachment
 * chips with Glide-loaded icons, pin and centre markers, and finally the sender. The sender is not
 * read directly: a LiveData from the matching MessageClient is turned into a Flow and collected in
 * the injected coroutineScope, and each emission goes to setupProfessionalSenderCoroutine or
 * setupAdminSenderCoroutine together with this holder. The job of that collection is kept in
 * senderJob and cancelled on the next bind, so a recycled row never receives a sender from the
 * message it showed before.
 */
package app.inbox

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.asFlow
import app.common.ImageLoader
import app.data.repository.MessageClient
import app.glide.EntityType
import app.glide.GlideRequests
import app.ui.branches.ItemViewHolder
import app.ui.chip.ChipIconTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.beldavik.databinding.RowInboxBinding
import com.beldavik.old.core.data.local.model.Admin
import com.beldavik.old.core.data.local.model.Attachment
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.data.local.model.Professional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * attachmentListener may be null, in which case attachment chips are clickable but a click does
 * nothing.
 */
class InboxMessageViewHolder(
    itemView: RowInboxBinding,
    private val professionalRepositoryHelper: MessageClient<Professional>,
    private val adminRepositoryHelper: MessageClient<Admin>,
    val attachmentListener: ((Attachment) -> Unit)?,
    private val coroutineScope: CoroutineScope,
) : ItemViewHolder<InboxMessage>(itemView.root) {

    companion object {
        const val DEFAULT_VALUE = 0

        /** Shows the sender's avatar and name on the holder's row (the sender coroutines' entry). */
        fun bindSender(holder: InboxMessageViewHolder, context: Context, senderImageUri: Uri?, name: String?) =
            holder.bindSender(context, senderImageUri, name)
    }

    val senderImage = itemView.imageViewRowInboxSender
    private val senderName = itemView.textViewRowInboxSender
    private val titleView = itemView.textViewRowInboxTitle
    private val centerIndicator = itemView.imageViewRowInboxCenterIndicator
    private val messageView = itemView.textViewRowInboxMessage
    private val dateView = itemView.textViewRowInboxDate
    private val favoriteIcon = itemView.imageViewRowInboxFavorite
    private val attachmentGroup = itemView.chipGroupRowInbox
    /**
     * Collection started by the last bind; null when that message's resource type had no sender to
     * observe.
     */
    private var senderJob: Job? = null

    /**
     * When at least one value is present, the URI is loaded into the avatar as a circle, with the
     * name passed as text only if non-null; otherwise avatar and name are both cleared so a reused
     * row shows no earlier sender.
     */
    private fun bindSender(
        context: Context,
        senderImageUri: Uri?,
        name: String?,
    ) {
        if (senderImageUri != null || name != null) {
            val loader = ImageLoader.with(context)
            loader.url = senderImageUri
            loader.circle = true
            name?.let {
                loader.text = name
            }
            loader.into(senderImage)
            loader.load()
            senderName.text = name

        } else {
            senderImage.setImageDrawable(null)
            senderName.text = ""
        }
    }

    fun bind(context: Context, item: InboxMessage) {
        titleView.text = item.getTitle()
        if (item.isRead()) {
            // Date and sender styles are built from titleView's typeface, which has just been set,
            // so all three share the title's family.
            titleView.setTypeface(Typeface.create(titleView.typeface, Typeface.NORMAL))
            dateView.setTypeface(Typeface.create(titleView.typeface, Typeface.NORMAL))
            senderName.setTypeface(Typeface.create(titleView.typeface, Typeface.NORMAL))
        } else {
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            dateView.setTypeface(titleView.typeface, Typeface.BOLD)
            senderName.setTypeface(titleView.typeface, Typeface.BOLD)
        }
        messageView.text = item.getMessage()
        dateView.text = item.getDate()
        val attachments = item.getAttachments()
        // The group is emptied first because the row is reused; without this, chips from earlier
        // messages would pile up.
        attachmentGroup.removeAllViews()
        if (attachments.isNullOrEmpty()) {
            attachmentGroup.visibility = View.GONE
        } else {
            attachmentGroup.visibility = View.VISIBLE
            attachments.forEach { attachment ->
                val chip = Chip(attachmentGroup.context)
                chip.text = attachment.fileName
                chip.ellipsize = TextUtils.TruncateAt.MIDDLE
                chip.isClickable = true
                (Glide.with(context) as GlideRequests).asDrawable()
                    .apply(RequestOptions.centerInsideTransform())
                    .load(attachment.fileType)
                    .into(
                        ChipIconTarget(
                            chip
                        )
                    )
                chip.setOnClickListener {
                    attachmentListener?.invoke(attachment)
                }
                attachmentGroup.addView(chip)
            }
        }
        // pinUp is nullable, so null counts the same as false and hides the star.
        if (item.getPinUp() == true) favoriteIcon.visibility = View.VISIBLE
        else favoriteIcon.visibility = View.GONE

        centerIndicator.visibility = if(item.isCenter()) View.VISIBLE else View.GONE

        // Must run before the new job is assigned, or the earlier collection could still write
        // another message's sender into this row.
        senderJob?.cancel()
        // The resource type string is matched against each EntityType label; a null type, or one
        // matching no label, falls to the else branch and leaves senderJob null.
        senderJob = when (item.getFromResourceType()?.let { s -> EntityType.values().find { it.label == s } }) {
            // Each value the sender LiveData emits is handed on with this holder and the bind's
            // context.
            EntityType.PROFESSIONAL -> item.getSenderProfessional(professionalRepositoryHelper).asFlow()
                .onEach { professional ->
                    setupProfessionalSenderCoroutine(professional, this, context)
                }
                .launchIn(coroutineScope)

            EntityType.ADMIN -> item.getSenderAdmin(adminRepositoryHelper).asFlow()
                .onEach { admin ->
                    setupAdminSenderCoroutine(admin, this, context)
                }
                .launchIn(coroutineScope)

            // other resource types have no sender to show
            else -> {
                bindSender(context, null, null)
                null
            }
        }
    }
}
