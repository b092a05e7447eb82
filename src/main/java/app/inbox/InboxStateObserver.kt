/*
 * Passes the status of each resource update to the InboxMessageDetailView returned by the
 * fragment's screen(), ignoring the data and the error.
 */
package app.inbox

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.main.account.inbox.InboxMessageListFragment

internal class InboxStateObserver(private val parent: InboxMessageListFragment) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        val status = resource.status
        val screen = parent.screen() as InboxMessageListFragment.InboxMessageDetailView
        screen.handleState(status)
    }

}
