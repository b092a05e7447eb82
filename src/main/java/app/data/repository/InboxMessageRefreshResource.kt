/*
 * Runs markInboxMessageAsRead for messageId, inserts the returned InboxMessage, and exposes the
 * row that observeById returns for that id.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.InboxMessage
import retrofit2.Call

class InboxMessageRefreshResource(
        private val messageId: String
) : NetworkBoundResource<InboxMessage>() {

    override fun createCall(): Call<InboxMessage> = InboxRepository.api.markInboxMessageAsRead(messageId)

    override fun loadFromDb(data: InboxMessage?): LiveData<InboxMessage> = InboxRepository.database.inboxMessageDao().observeById(messageId)

    override fun saveCallResult(item: InboxMessage) {
        InboxRepository.database.inboxMessageDao().insert(item)
    }

    /**
     * Always true, whatever the cached row or connectivity, so the mark-as-read call is asked for
     * on every load.
     */
    override fun shouldFetch(data: InboxMessage?, isNetworkAvailable: Boolean): Boolean = true
}
