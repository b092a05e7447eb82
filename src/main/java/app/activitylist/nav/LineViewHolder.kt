/*
 * Holder for single-line rows, view type 1, exposing the icon and text views; it is open so the
 * two-line holder can reuse them.
 */
package app.activitylist.nav

import android.widget.ImageView
import android.widget.TextView
import app.feed.model.FeedItem2
import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowSimpleLineBinding

open class LineViewHolder(itemView: RowSimpleLineBinding) : ItemViewHolder<FeedItem2>(itemView.root) {
    companion object {
        const val LINE_TYPE = 1
    }

    var icon: ImageView = itemView.imageViewRowSimpleLineIcon
    var text: TextView = itemView.textViewRowSimpleLineText
}
