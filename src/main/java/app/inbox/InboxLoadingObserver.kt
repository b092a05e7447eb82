/*
 * Forwards the status of every resource, whatever its payload type, to the inbox fragment's
 * InboxMessageDetailView through handleState. The cast fails if screen() returns another type.
 */
package app.inbox

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.main.account.inbox.InboxMessageListFragment

internal class InboxLoadingObserver(
    private val parent: InboxMessageListFragment
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        val status = resource.status
        val screen = parent.screen() as InboxMessageListFragment.InboxMessageDetailView
        screen.handleState(status)
    }

}
