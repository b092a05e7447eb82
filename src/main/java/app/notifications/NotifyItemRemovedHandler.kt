/*
 * Tells the fragment's adapter a row was removed at the given position, ignoring a null position.
 */
package app.notifications

import com.beldavik.old.main.notifications.NotificationListFragment

class NotifyItemRemovedHandler(private val fragment: NotificationListFragment):
    (Int?) -> Unit {

    override fun invoke(position: Int?) {
        position?.let {
            fragment.adapter.notifyItemRemoved(it)
        }
    }
}
