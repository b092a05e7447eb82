/*
 * Adapter that shows EvteNor rows in one of four layouts fixed at construction, diffing items with
 * EvteNor.COMPARATOR through BaseListAdapter. getItemLayout picks the layout to inflate and
 * createItemHolder wraps that view in the matching holder, so the two must agree on large versus
 * small. Every holder shares one RequestRegistry. bindItem fills the holder and, for expandable
 * large rows, attaches a CenterItemClickListener, which needs the onItemClick callback to be an
 * OnItemActionListener.
 */
package app.discover.adapter

import android.content.Context
import android.view.View
import app.data.repository.RequestRegistry
import app.discover.cards.EvteNorViewHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowEvteNorLargeBinding
import com.beldavik.databinding.RowEvteNorSmallBinding
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center

class CenterListAdapter
constructor(
    context: Context,
    private val layoutType: LayoutType,
    onItemClick: (item: EvteNor, position: Int, sharedElements: Map<View, String>) -> Unit
) :
    BaseListAdapter<EvteNor, ItemViewHolder<*>>(context, EvteNor.COMPARATOR, onItemClick) {

    // One registry per adapter, handed to every holder it creates.
    private val repositoryHelper = RequestRegistry<Center>()

    override fun bindItem(
        context: Context,
        holder: ItemViewHolder<*>,
        item: EvteNor,
        position: Int
    ) {
        val building = item
        // createItemHolder returns an EvteNorViewHolder subtype for each layout type, so this cast
        // holds for holders it made.
        holder as EvteNorViewHolder
        holder.bind(context, building, position)
        if (holder is EvteNorViewHolder.LargeViewHolder.ExpandableLargeViewHolder) {
            holder.seeMoreView.setOnClickListener(CenterItemClickListener(this, building))
        }
    }

    // viewType is ignored, so all rows in one adapter use the same layout.
    override fun getItemLayout(viewType: Int): Int {
        return when (layoutType) {
            LayoutType.LARGE, LayoutType.LARGE_COUNT -> R.layout.row_branch_building_large
            LayoutType.SMALL, LayoutType.SMALL_ARROW ->  R.layout.row_branch_building_small
        }
    }

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<*> {
        return when (layoutType) {
            LayoutType.LARGE -> EvteNorViewHolder.LargeViewHolder(RowEvteNorLargeBinding.bind(itemView), repositoryHelper)
            LayoutType.LARGE_COUNT -> EvteNorViewHolder.LargeViewHolder.ExpandableLargeViewHolder(itemView, repositoryHelper)
            LayoutType.SMALL -> EvteNorViewHolder.SmallViewHolder(RowEvteNorSmallBinding.bind(itemView), repositoryHelper)
            LayoutType.SMALL_ARROW -> EvteNorViewHolder.SmallViewHolder.ExpandableSmallViewHolder(itemView, repositoryHelper)
        }
    }


    enum class LayoutType {
        LARGE, LARGE_COUNT, SMALL, SMALL_ARROW
    }

    // Extends the click function type, so one object can serve as onItemClick and also receive
    // onCenterSelected.
    interface OnItemActionListener : (EvteNor, Int, Map<View, String>) -> Unit {
        fun onCenterSelected(centerId: String)
    }
}
