package app.inbox

import com.beldavik.old.main.account.inbox.InboxMessageListFragment
import o0.a.a
import java.lang.ref.WeakReference

class WeakFragmentCallback(
    target: InboxMessageListFragment,
    private val primaryText: String?,
    private val secondaryText: String?,
    private val tertiaryText: String?
) : a {

    /**
     * Held weakly so a pending callback never keeps the fragment alive. If it was collected, a()
     * does nothing.
     */
    private val fragmentRef: WeakReference<InboxMessageListFragment> =
            WeakReference(target)

    override fun a() {
        val myFrag = fragmentRef.get() ?: return
        myFrag.enqueueDownload(primaryText, secondaryText, tertiaryText)
    }
}
