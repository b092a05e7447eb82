/*
 * Watches the read-marking refresh that InboxSwitchObserver adds to inboxMessageState. The first
 * non-LOADING update removes that source. It never writes the refresh's values into
 * inboxMessageState.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.InboxMessage

internal class InboxReadObserver(
    private val viewModel: InboxSwitchObserver,
    private val liveData: LiveData<Resource<InboxMessage>>
) : Observer<Resource<InboxMessage>> {

    override fun onChanged(resource: Resource<InboxMessage>) {
        if (resource.status !== ResourceStatus.LOADING) {
            viewModel.parent.inboxMessageState.removeSource(liveData)
        }
    }

}
