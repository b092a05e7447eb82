/*
 * Supplies the line-style row layout and holders to a state-aware list adapter of center items,
 * which are compared with CenterItem.COMPARATOR.
 */
package centers.list.adapter

import android.content.Context
import android.view.View
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder
import centers.list.adapter.CenterViewHolder.LineViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowCenterItemLineBinding
import com.beldavik.old.core.data.local.model.CenterItem

class LineCenterAdapter(
    context: Context, onItemClick: (CenterItem, Int, Map<View, String>) -> Unit
) : BaseStateListAdapter<CenterItem, ItemViewHolder<CenterItem>>(context, CenterItem.COMPARATOR, onItemClick) {

    /**
     * viewType is ignored, so every row uses the line layout.
     */
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.row_center_item_line
    }

    /**
     * The cast expects every holder to come from createItemHolder; any other holder type throws
     * ClassCastException.
     */
    override fun bindItem(context: Context, holder: ItemViewHolder<CenterItem>, item: CenterItem, position: Int) {
        (holder as LineViewHolder).bindItem(context, item, position)
    }

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<CenterItem> {
        // Binds the given view as the line binding and wraps it in the LineViewHolder that
        // bindItem casts to.
        val binding = RowCenterItemLineBinding.bind(itemView)
        return LineViewHolder(binding)
    }

}
