/*
 * Supplies the square-style row layout and holders to a list adapter of center items, which are
 * compared with CenterItem.COMPARATOR.
 */
package centers.list.adapter

import android.content.Context
import android.view.View
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import centers.list.adapter.CenterViewHolder.SquareViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowCenterItemSquareBinding
import com.beldavik.old.core.data.local.model.CenterItem

class SquareCenterAdapter(
    context: Context, onItemClick: (CenterItem, Int, Map<View, String>) -> Unit
) : BaseListAdapter<CenterItem, ItemViewHolder<CenterItem>>(context, CenterItem.COMPARATOR, onItemClick) {

    /**
     * viewType is ignored, so every row uses the square layout.
     */
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.row_center_item_square
    }

    /**
     * The cast expects every holder to come from createItemHolder; any other holder type throws
     * ClassCastException.
     */
    override fun bindItem(context: Context, holder: ItemViewHolder<CenterItem>, item: CenterItem, position: Int) {
        (holder as SquareViewHolder).bindItem(context, item, position)
    }

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<CenterItem> {
        // Binds the given view as the square binding and wraps it in the SquareViewHolder that
        // bindItem casts to.
        val binding = RowCenterItemSquareBinding.bind(itemView)
        return SquareViewHolder(binding)
    }

}
