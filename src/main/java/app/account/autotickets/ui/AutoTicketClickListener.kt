/*
 * Forwards a tap to the optional handler with the ticket and position captured at bind time and a
 * null view map; with no handler the tap does nothing.
 */
package app.account.autotickets.ui

import android.view.View
import com.beldavik.old.core.data.local.model.AutoTicket

class AutoTicketClickListener(
    private val callback: ((AutoTicket, Int, Map<View?, String?>?) -> Unit)?,
    private val ticket: AutoTicket,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (callback != null) {
            callback(ticket, position, null)
        }
    }
}
