/*
 * Loads one inbox message by id, watching its row in the local table and inserting the fetched
 * message there.
 */
package app.data.repository

import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.InboxMessage
import retrofit2.Call

class InboxMessageResource(val messageId: String) : NetworkBoundResource<InboxMessage>() {
    override fun createCall(): Call<InboxMessage> = InboxRepository.api.getInboxMessage(messageId)

    override fun loadFromDb(data: InboxMessage?) = InboxRepository.database.inboxMessageDao().observeById(messageId)

    override fun saveCallResult(data: InboxMessage) {
        InboxRepository.database.inboxMessageDao().insert(data)
    }

    /**
     * Returns force alone, so a cached message never triggers a fetch on its own.
     */
    override fun shouldFetch(data: InboxMessage?, force: Boolean): Boolean {
        return force
    }

}
