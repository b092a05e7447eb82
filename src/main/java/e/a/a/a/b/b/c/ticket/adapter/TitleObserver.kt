/*
 * Sets the holder's title from each emitted Resource's data and skips emissions whose data is
 * null.
 */
package e.a.a.a.b.b.c.ticket.adapter

import app.network.result.Resource
import androidx.lifecycle.Observer

class TitleObserver<T>(private val viewHolder: TicketViewHolder) :Observer<T>{

    override fun onChanged(t: T) {
        if ((t as Resource<*>?)?.data as String? != null)
            viewHolder.titleView.text = (t as Resource<*>?)?.data as String
    }
}
