/*
 * Shows or hides the circular image in a day tab's custom view, depending on whether the observed
 * ticket passes isValid(); a null tab, missing custom view or missing image leaves the tab
 * unchanged.
 */
package app.activity.args

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.util.isValid
import com.google.android.material.tabs.TabLayout
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Ticket

class TicketVisibilityObserver(private val tab: TabLayout.Tab?) : Observer<Ticket?> {
    override fun onChanged(ticket: Ticket?) {
        if (tab != null) {
            val imageView = tab.customView?.run {
                findViewById<ImageView>(R.id.circleImageViewRowActivityDays)
            }
            imageView?.visibility = if (ticket.isValid()) View.VISIBLE else View.GONE
        }
    }
}
