/*
 * Paged adapter for EvteNor rows. A single layoutType, fixed at construction, picks the layout and
 * holder class for every row. All holders share one RequestRegistry of Center entries and bind
 * themselves through EvteNorViewHolder. LARGE_COUNT rows also route see-more clicks through
 * BranchClickListener to onSeeMoreClick.
 */
package app.ui.branches

import android.content.Context
import android.view.View
import app.data.repository.RequestRegistry
import app.discover.cards.EvteNorViewHolder
import app.discover.cards.EvteNorViewHolder.LargeViewHolder.ExpandableLargeViewHolder
import app.discover.cards.EvteNorViewHolder.SmallViewHolder.ExpandableSmallViewHolder
import app.discover.cards.EvteNorViewHolder.LargeViewHolder
import app.discover.cards.EvteNorViewHolder.SmallViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowEvteNorLargeBinding
import com.beldavik.databinding.RowEvteNorSmallBinding
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center

internal class EvteNorAdapter(
    context: Context,
    private val layoutType: LayoutType = LayoutType.LARGE,
    onItemClick: ((item: EvteNor, adapterPosition: Int, sharedViews: Map<View, String>) -> Unit)?,
    val onSeeMoreClick: ((centerId: String) -> Unit) = NoOpSeeMoreListener
) : BaseStateListAdapter<EvteNor, ItemViewHolder<*>>(context, EvteNor.COMPARATOR, onItemClick) {

    enum class LayoutType {
        LARGE,
        LARGE_COUNT,
        SMALL,
        SMALL_ARROW
    }

    /**
     * Default onSeeMoreClick, which ignores the center id.
     */
    object NoOpSeeMoreListener: (String) -> Unit {
        override fun invoke(p1: String) {
        }
    }

    /**
     * One registry per adapter, handed to each holder it creates.
     */
    private val centerCache = RequestRegistry<Center>()


    override fun bindItem(context: Context, holder: ItemViewHolder<*>, item: EvteNor, position: Int) {
        // Every holder from createItemHolder must implement EvteNorViewHolder, or this cast
        // throws.
        @Suppress("UNCHECKED_CAST")
        with((holder as EvteNorViewHolder)){
            bind(context, item, position)
            // Only LARGE_COUNT creates ExpandableLargeViewHolder, so only that layout wires
            // see-more. The listener is replaced on every bind so that it carries the current
            // item.
            if (holder is ExpandableLargeViewHolder) {
                holder.seeMoreView.setOnClickListener(BranchClickListener(this@EvteNorAdapter, item))
            }
        }
    }

    /**
     * viewType is ignored. LARGE and LARGE_COUNT share one layout, and SMALL and SMALL_ARROW share
     * the other.
     */
    override fun getItemLayout(viewType: Int): Int {
        return when (layoutType) {
            LayoutType.LARGE,
            LayoutType.LARGE_COUNT -> R.layout.row_branch_building_large
            LayoutType.SMALL,
            LayoutType.SMALL_ARROW -> R.layout.row_branch_building_small
        }
    }

    /**
     * Plain holders are built from a view binding and expandable ones from the raw view; all four
     * receive the shared registry.
     */
    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<*> {
        return when (layoutType) {
            LayoutType.LARGE -> LargeViewHolder(RowEvteNorLargeBinding.bind(itemView), centerCache)
            LayoutType.LARGE_COUNT -> ExpandableLargeViewHolder(itemView, centerCache)
            LayoutType.SMALL -> SmallViewHolder(RowEvteNorSmallBinding.bind(itemView), centerCache)
            LayoutType.SMALL_ARROW -> ExpandableSmallViewHolder(itemView, centerCache)
        }
    }
}
