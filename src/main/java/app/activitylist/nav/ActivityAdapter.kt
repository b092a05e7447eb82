/*
 * Binds FeedItem2 rows of four kinds to three row layouts. getItemViewType turns each item's type
 * into a view-type number, createItemHolder builds the holder class for that number, and bindItem
 * casts the holder back to that class, so all three mappings must stay in step. Recent-activity
 * and activity rows also attach LiveData observers, with the holder as lifecycle owner: one fills
 * in a caption, the other can switch the icon to a heart.
 */
package app.activitylist.nav

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import app.util.Transformations
import app.data.repository.ActivityGroupSource
import app.data.repository.ActivityGroupStateMapper
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.feed.model.FeedItem2
import app.network.result.Resource
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.databinding.RowHeaderBinding
import com.beldavik.databinding.RowSimpleDoubleLineBinding
import com.beldavik.databinding.RowSimpleLineBinding
import com.beldavik.old.core.data.local.model.Activity

class ActivityAdapter(
    context: Context,
    onItemClickListener: (FeedItem2, Int, Map<View, String>) -> Unit
) : BaseListAdapter<FeedItem2, ItemViewHolder<*>>(context, FeedItem2.diffCallback, onItemClickListener) {

    override fun bindItem(
        context: Context,
        holder: ItemViewHolder<*>,
        item: FeedItem2,
        position: Int
    ) {
        item as FeedItem2
        when (item.type) {
            FeedItem2.FeedItemType.RECENT_ACTIVITY -> {
                holder.itemView.isClickable = true
                (holder as DoubleLineViewHolder).text.text = item.title
                holder.icon.setImageResource(R.drawable.ic2_outline_favorite_24)
                // Hidden first so a recycled row shows no old caption before the caption source
                // emits; CaptionObserver shows it again only when the emitted data is non-null.
                holder.caption.visibility = View.GONE
                // The subtitle is the key for looking up an activity group, whose state is mapped
                // to a caption resource; without a subtitle, a ready success resource with null
                // data is observed instead, which keeps the caption hidden.
                val captionSrc = item.subtitle?.let {
                    Transformations.map(ActivityGroupSource.getActivityGroup(it), ActivityGroupStateMapper)
                }
                    ?: ValueLiveData(Resource(status = ResourceStatus.SUCCESS, data = null, error = null))
                // Passing the holder as lifecycle owner ties this observation to the row rather
                // than to the adapter.
                captionSrc.observe(holder, CaptionObserver(holder))
            }
            FeedItem2.FeedItemType.ACTIVITY -> {
                holder.itemView.isClickable = true
                (holder as LineViewHolder).text.text = item.title
                holder.icon.setImageResource(R.drawable.ic2_outline_local_activity_24)
                // Tints the icon with the black_54 colour; SRC_ATOP keeps the icon's alpha shape
                // and replaces its colour.
                holder.icon.setColorFilter(
                    context.getColor(R.color.black_54),
                    PorterDuff.Mode.SRC_ATOP
                )
                (item.payload as Activity).isFavorite().observe(
                    holder,
                    FavoriteObserver(holder)
                )
            }
            FeedItem2.FeedItemType.ACTIVITY_GROUP -> {
                holder.itemView.isClickable = true
                (holder as LineViewHolder).text.text = item.title
                holder.icon.setImageResource(R.drawable.ic2_outline_folder_24)
            }
            FeedItem2.FeedItemType.HEADER -> {
                item.title?.let { title ->
                    (holder as HeaderViewHolder).binding.textViewRowHeader.text = title
                }
                // Header rows are the only type made non-clickable.
                holder.itemView.isClickable = false
            }
        }
    }

    /**
     * Matches the value against the constants that getItemViewType returns: 2 gives the
     * double-line layout, 0 the header layout, and any other value, such as 1, the single-line
     * layout.
     */
    override fun getItemLayout(position: Int): Int {
        return when (position) {
            DoubleLineViewHolder.DOUBLE_LINE_TYPE -> R.layout.row_simple_double_line
            HeaderViewHolder.HEADER_TYPE -> R.layout.row_header
            else -> R.layout.row_simple_line
        }
    }

    override fun createItemHolder(
        itemView: View,
        viewType: Int
    ): ItemViewHolder<*> {
        return when (viewType) {
            DoubleLineViewHolder.DOUBLE_LINE_TYPE -> DoubleLineViewHolder(
                RowSimpleDoubleLineBinding.bind(
                    itemView
                )
            )
            HeaderViewHolder.HEADER_TYPE -> HeaderViewHolder(RowHeaderBinding.bind(itemView))
            else -> LineViewHolder(RowSimpleLineBinding.bind(itemView))
        }
    }

    /**
     * Read from the base adapter's current list on each access.
     */
    private val items: List<FeedItem2> get() = currentList

    override fun getItemViewType(position: Int): Int {
        // For example, a RECENT_ACTIVITY item gets 2 and a DoubleLineViewHolder, a HEADER gets 0
        // and a HeaderViewHolder, and ACTIVITY and ACTIVITY_GROUP items share 1 and a
        // LineViewHolder.
        return when (items[position].type) {
            FeedItem2.FeedItemType.RECENT_ACTIVITY -> DoubleLineViewHolder.DOUBLE_LINE_TYPE
            FeedItem2.FeedItemType.HEADER -> HeaderViewHolder.HEADER_TYPE
            else -> LineViewHolder.LINE_TYPE
        }
    }
}
