/*
 * Recycler adapter for inbox rows. Each row inflates row_inbox and is bound by an
 * InboxMessageViewHolder built on its RowInboxBinding. The adapter owns two RequestRegistry
 * instances, one for professionals and one for admins, and gives the same two to every holder
 * along with the attachment callback and the coroutine scope, so all rows share them. Diffing uses
 * InboxMessage.COMPARATOR, and item clicks go to the base adapter.
 */
package app.inbox

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.RequestRegistry
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder
import app.common.ImageLoader
import app.util.CommonUtils
import com.beldavik.apilates.R
import com.beldavik.databinding.RowInboxBinding
import com.beldavik.old.core.data.local.model.Admin
import com.beldavik.old.core.data.local.model.Attachment
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.data.local.model.Professional
import kotlinx.coroutines.CoroutineScope

class InboxMessageAdapter(
    context: Context,
    onItemClick: ((InboxMessage, Int, Map<View, String>) -> Unit)?,
    private val coroutineScope: CoroutineScope,
    private val onMessageSelected: ((InboxMessage, Boolean) -> Unit)?,
    private val onAttachmentClick: ((Attachment) -> Unit)?
) : BaseStateListAdapter<InboxMessage, ItemViewHolder<InboxMessage>>(
    context,
    InboxMessage.COMPARATOR,
    onItemClick
) {

    private val professionalSelections: RequestRegistry<Professional> = RequestRegistry()
    private val adminSelections: RequestRegistry<Admin> = RequestRegistry()
    override fun bindItem(context: Context, holder: ItemViewHolder<InboxMessage>, item: InboxMessage, position: Int) {
        // createItemHolder returns only InboxMessageViewHolder, and this cast relies on that.
        val viewHolder: InboxMessageViewHolder = holder as InboxMessageViewHolder
        viewHolder.bind(context, item)
    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.row_inbox
    }

    override fun createItemHolder(itemView: View, position: Int): ItemViewHolder<InboxMessage> {
        val binding: RowInboxBinding = RowInboxBinding.bind(itemView)
        return InboxMessageViewHolder(
            binding,
            professionalSelections,
            adminSelections,
            onAttachmentClick,
            coroutineScope
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val inboxMessageViewHolder: InboxMessageViewHolder = holder as InboxMessageViewHolder
        super.onViewRecycled(inboxMessageViewHolder)

        // Clearing the pending image load and the drawable stops a recycled row from showing, or
        // later receiving, the previous sender's avatar.
        ImageLoader.with(context).clear(inboxMessageViewHolder.senderImage)
        inboxMessageViewHolder.senderImage.setImageDrawable(null)
    }
}
