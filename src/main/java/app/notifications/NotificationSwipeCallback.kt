/*
 * Swipe callback for the notification list that keeps SwipeActionCallback's start and end actions
 * but limits which rows can be swiped.
 */
package app.notifications

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.old.main.notifications.NotificationListFragment
import app.ui.screen.SwipeActionCallback

class NotificationSwipeCallback(
    fragment: NotificationListFragment,
    unusedAction: SwipeActionCallback.SwipeAction,
    context: Context, startAction: SwipeActionCallback.SwipeAction, endAction: SwipeActionCallback.SwipeAction
): SwipeActionCallback(context, startAction, endAction) {

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 disables swiping, so only a NotificationViewHolder whose isCardEnabled is
        // true gets the base class's directions; every other holder type can never be swiped.
        return if (viewHolder is NotificationViewHolder && viewHolder.isCardEnabled)
            super.getSwipeDirs(recyclerView, viewHolder)
        else
            0
    }
}
