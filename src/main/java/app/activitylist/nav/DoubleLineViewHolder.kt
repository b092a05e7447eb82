/*
 * Holder for two-line rows, view type 2, adding a caption view to the icon and text it inherits.
 */
package app.activitylist.nav

import android.widget.TextView
import com.beldavik.databinding.RowSimpleDoubleLineBinding
import com.beldavik.databinding.RowSimpleLineBinding

/**
 * The single-line binding is bound to the same root, so this layout must contain the views that
 * binding looks up.
 */
class DoubleLineViewHolder(itemView: RowSimpleDoubleLineBinding) : LineViewHolder(RowSimpleLineBinding.bind(itemView.root)) {
    companion object {
        const val DOUBLE_LINE_TYPE = 2
    }

    val caption: TextView = itemView.textViewRowSimpleLineCaption
}
