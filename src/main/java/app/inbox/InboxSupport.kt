package app.inbox

import android.net.Uri
import androidx.lifecycle.LiveData
import app.data.resource.ResourceSource
import app.data.resource.paging.PagedResource
import app.network.result.Resource
import app.ui.branches.BaseScreen
import com.beldavik.old.core.data.local.model.Attachment
import com.beldavik.old.core.data.local.model.BaseEntity
import com.beldavik.old.core.data.local.model.InboxMessage
import com.beldavik.old.core.presentation.helper.Person
import com.beldavik.old.main.account.inbox.InboxMessageListFragment

/** The fragment's holder. */
internal fun InboxMessageListFragment.screen(): BaseScreen = screen

/** The paged list, its status and its refresh, built once per resource. */
internal val <T : BaseEntity> PagedResource<T>.listing: ResourceSource<T> get() = resource

/** The message's sender as a person (admin, professional or branch), loaded from its resource. */
@Suppress("UNCHECKED_CAST")
internal fun InboxMessage.getSender(): LiveData<Resource<Person>> = sender as LiveData<Resource<Person>>

internal fun InboxMessage.getTitle(): String? = title
internal fun InboxMessage.getMessage(): String? = message
internal fun InboxMessage.getDate(): String = date
internal fun InboxMessage.getAttachments(): List<Attachment>? = attachments
internal fun InboxMessage.getPinUp(): Boolean? = pinUp
internal fun InboxMessage.getFromResourceType(): String? = fromResourceType
internal fun InboxMessage.isRead(): Boolean = isRead
internal fun InboxMessage.isCenter(): Boolean = isCenter

/** The icon for the attachment's file type. */
internal val Attachment.fileType: Int get() = getFileType()

/** The attachment's download address, null without file variants. */
internal val Attachment.fileUrl: Uri? get() = getFileUrl()
