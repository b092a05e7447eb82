/*
 * Runs enqueueDownload with the three stored texts when permission is granted. The fragment is
 * held weakly, so a pending request does not keep it alive, and grant() does nothing once the
 * fragment has been collected.
 */
package app.inbox

import com.beldavik.old.main.account.inbox.InboxMessageListFragment
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class WeakFragmentCallback(
    target: InboxMessageListFragment,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val tertiaryText: String?
) : GrantableRequest {

    private val fragmentRef: WeakReference<InboxMessageListFragment> =
            WeakReference(target)

    override fun grant() {
        val myFrag = fragmentRef.get() ?: return
        myFrag.enqueueDownload(primaryText, secondaryText, tertiaryText)
    }
}
