/*
 * Writes a Resource's data into the holder's title view when it is a non-null String; otherwise
 * the current title stays.
 */
package app.account.autotickets.ui

import androidx.lifecycle.Observer
import app.network.result.Resource

class TicketTitleObserver<T : Any?>(private val holder: AutoTicketViewHolder) : Observer<T> {
    override fun onChanged(value: T) {
        val title = (value as Resource<*>?)?.data as String?
        if (title != null) {
            holder.titleView.text = title
        }
    }

}
