/*
 * A notification row click handler that ignores the entity, position and shared elements.
 */
package app.notifications

import android.view.View
import com.beldavik.old.core.data.local.model.Notification

object EmptyClickHandler: (Notification, Int, Map<View, String>?) -> Unit {

    override fun invoke(entity: Notification, position: Int, sharedElements: Map<View, String>?) {
    }
}
