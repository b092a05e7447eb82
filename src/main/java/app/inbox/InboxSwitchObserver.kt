/*
 * Forwards each message load result into the view model's inboxMessageState and decides when to
 * stop following it. A successful load of an unread message swaps the load source for an
 * InboxMessageRefreshResource for that id, which is watched by InboxReadObserver. Any other
 * SUCCESS, or an ERROR, simply detaches the load. LOADING keeps it attached.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.repository.InboxMessageRefreshResource
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.InboxMessage

internal class InboxSwitchObserver(
    val parent: InboxViewModel,
    private val liveData: LiveData<Resource<InboxMessage>>
) : Observer<Resource<InboxMessage>?> {

    override fun onChanged(resource: Resource<InboxMessage>?) {
        // The value is published before any source is swapped, so observers see the unread message
        // while the refresh runs; null is forwarded too.
        parent.inboxMessageState.setValue(resource)
        if (resource != null && resource.status === ResourceStatus.SUCCESS) {
            val inboxMessage: InboxMessage? = resource.data
            if (inboxMessage != null) {
                if (!inboxMessage.isRead) {
                    // Unread message: stop following the load and follow the refresh request instead
                    parent.inboxMessageState.removeSource(liveData)
                    val newState: LiveData<Resource<InboxMessage>> =
                        InboxMessageRefreshResource(inboxMessage.id).result
                    parent.inboxMessageState.addSource(
                        newState,
                        InboxReadObserver(
                            this,
                            newState
                        )
                    )
                    return
                }
            }
        }
        if (resource != null) {
            if (resource.status !== ResourceStatus.LOADING) {
                parent.inboxMessageState.removeSource(liveData)
            }
        }
    }

}
