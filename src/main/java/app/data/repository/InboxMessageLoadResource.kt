/*
 * Runs toggleInboxMessageFavorite for messageId on every request, inserts the returned
 * InboxMessage, and exposes the row that observeById returns for that id.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.InboxMessage
import retrofit2.Call

class InboxMessageLoadResource(
        private val messageId: String
) : NetworkBoundResource<InboxMessage>() {

    override fun createCall(): Call<InboxMessage> = InboxRepository.api.toggleInboxMessageFavorite(messageId)

    override fun loadFromDb(data: InboxMessage?): LiveData<InboxMessage> = InboxRepository.database.inboxMessageDao().observeById(messageId)

    override fun saveCallResult(item: InboxMessage) {
        InboxRepository.database.inboxMessageDao().insert(item)
    }

    /**
     * Always true, so the api call is asked for even when offline or when a cached row exists.
     */
    override fun shouldFetch(data: InboxMessage?, isNetworkAvailable: Boolean): Boolean = true
}
