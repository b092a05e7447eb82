/*
 * Holder for header rows, view type 0, exposing its binding so the adapter can set the header
 * text.
 */
package app.activitylist.nav

import app.ui.branches.ItemViewHolder
import com.beldavik.databinding.RowHeaderBinding

class HeaderViewHolder(val binding: RowHeaderBinding) : ItemViewHolder<String>(binding.root) {
    companion object {
        const val HEADER_TYPE = 0
    }
}
