/*
 * Observes a caption resource for a double-line row, hiding the caption when the data is null and
 * otherwise showing the data as its text; the resource status is not checked.
 */
package app.activitylist.nav

import android.view.View
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.ui.branches.ItemViewHolder

class CaptionObserver<T>(private val holder: ItemViewHolder<*>) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as Resource<String?>
        if (state.data == null) {
            (this.holder as DoubleLineViewHolder).caption.visibility = View.GONE
        }
        else {
            (holder as DoubleLineViewHolder).caption.visibility = View.VISIBLE
            (holder as DoubleLineViewHolder).caption.text = state.data
        }
    }
}
