/*
 * Renders a mixed discover feed in a RecyclerView, where each FeedItem's type string picks one of
 * several row holders. getItemViewType turns the type into an int, getItemLayout and
 * createItemHolder turn that int into a layout and a matching holder, and bindItem lets the holder
 * fill itself before restoring any saved horizontal scroll. Rows with an inner horizontal list
 * implement ScrollPositionHolder: onViewRecycled saves their first visible index into
 * scrollPositions, and the next bind at the same adapter position scrolls back to it. Every user
 * action in any row is forwarded to the single FeedCallback.
 */
package app.discover.cards

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.ImageLoader
import app.gallery.GalleryPagerAdapter
import app.leaderboard.args.LeaderboardHeaderHolder
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import centers.list.adapter.SquareCenterAdapter
import com.beldavik.apilates.R
import com.beldavik.databinding.LayoutLeaderboardHeaderBinding
import com.beldavik.databinding.RowFeedContactBinding
import com.beldavik.databinding.RowFeedGalleryBinding
import com.beldavik.databinding.RowFeedLeaderboardListBinding
import com.beldavik.databinding.RowFeedServicesBinding
import com.beldavik.databinding.RowFeedStoreBinding
import com.beldavik.databinding.RowFeedWallBinding
import com.beldavik.old.core.data.local.model.ActivityGroup
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.MitaLix
import com.beldavik.old.core.data.local.model.FeedItem
import com.beldavik.old.core.data.local.model.LeaderboardRow
import com.beldavik.old.core.presentation.helper.GallerySlide
import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixView
import app.util.CommonUtils

/**
 * Needs an attached fragment, because the base adapter is built from requireContext() and story
 * rows call requireActivity(); fragmentManager backs the gallery pager pages, and callback
 * receives every row click.
 */
class FeedAdapter(private val fragment: Fragment,
                      private val fragmentManager: FragmentManager,
                      private val callback: FeedCallback,
                      itemClick: (FeedItem, Int, Map<View, String>) -> Unit) :
    BaseListAdapter<FeedItem, FeedAdapter.BaseFeedHolder>(fragment.requireContext(), FeedItem.COMPARATOR, null) {

    /**
     * Must stay in step with createItemHolder for the same view type: 2 and 4 share the services
     * layout, and -1 (an unknown feed type) falls through to the wall layout.
     */
    override fun getItemLayout(viewType: Int) = when (viewType) {
        0 -> R.layout.row_feed_leaderboard_list
        1 -> R.layout.row_feed_store
        2, 4 -> R.layout.row_feed_services
        3 -> R.layout.row_feed_wall
        5 -> R.layout.row_feed_gallery
        6 -> R.layout.row_feed_contact
        else -> R.layout.row_feed_wall
    }

    /**
     * The holder binds first so that the saved scroll is applied to the list content it has just
     * submitted; with no saved value get returns 0, so a recycled holder is scrolled back to the
     * first inner item rather than keeping its old offset.
     */
    override fun bindItem(context: Context, holder: BaseFeedHolder, item: FeedItem, position: Int) {
        holder.bindItem(context, item, position)
        (holder as? ScrollPositionHolder)?.restoreScrollPosition(scrollPositions.get(position, 0))
    }

    /**
     * Each branch binds the layout chosen in getItemLayout; both 2 ("custom_webviews") and 4
     * ("activities") become ServicesHolder, which tells them apart by item.type.
     */
    override fun createItemHolder(itemView: View, viewType: Int) = when (viewType) {
        0 -> LeaderboardHolder(RowFeedLeaderboardListBinding.bind(itemView))
        1 -> StoreHolder(RowFeedStoreBinding.bind(itemView))
        2 -> ServicesHolder(RowFeedServicesBinding.bind(itemView))
        3 -> WallHolder(RowFeedWallBinding.bind(itemView))
        4 -> ServicesHolder(RowFeedServicesBinding.bind(itemView))
        5 -> GalleryHolder(RowFeedGalleryBinding.bind(itemView))
        6 -> ContactHolder(RowFeedContactBinding.bind(itemView))
        else -> WallHolder(RowFeedWallBinding.bind(itemView))
    }

    /**
     * Unrecognised type strings yield -1, which the else branches above turn into a wall row.
     */
    override fun getItemViewType(position: Int) = when (currentList[position].type) {
        "leaderboards" -> 0
        "center_stories" -> 3
        "gallery" -> 5
        "map" -> 6
        "custom_webviews" -> 2
        "center_items" -> 1
        "activities" -> 4
        else -> -1
    }

    /**
     * The scroll is read before super so the holder's inner layout manager still reflects what the
     * user saw; entries are keyed by adapter position, so they follow the row index rather than
     * the item if the list changes.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val pos = (holder as? ScrollPositionHolder)?.getScrollPosition()
        if (pos != null) {
            scrollPositions.put(holder.adapterPosition, pos)
        }
        super.onViewRecycled(holder)
    }

    /**
     * getScrollPosition reports the first visible inner index, and restoreScrollPosition ignores
     * null and leaves the current scroll in place.
     */
    interface ScrollPositionHolder {
        fun getScrollPosition(): Int?
        fun restoreScrollPosition(scrollPosition: Int?)
    }

    /**
     * Every subclass calls super.bindItem first so the section caption is written before its own
     * content.
     */
    abstract inner class BaseFeedHolder(itemView: View) : ItemViewHolder<FeedItem>(itemView) {
        abstract val headerView: TextView

        open fun bindItem(context: Context, item: FeedItem, position: Int) {
            headerView.text = item.caption
        }
    }

    // Rows without a position are placed last
    private class LeaderboardRowComparator : Comparator<LeaderboardRow> {
        /**
         * Sorts ascending by position, with positions compared by subtraction; for positions 3,
         * null, 1 the result is 1, 3, null.
         */
        override fun compare(firstRow: LeaderboardRow, secondRow: LeaderboardRow): Int {
            return when {
                firstRow.positionAtLeaderboard == null && secondRow.positionAtLeaderboard == null -> 0
                firstRow.positionAtLeaderboard == null -> 1
                secondRow.positionAtLeaderboard == null -> -1
                else -> (firstRow.positionAtLeaderboard ?: 0) - (secondRow.positionAtLeaderboard ?: 0)
            }
        }
    }

    /**
     * Outer adapter position to first visible inner item index; written in onViewRecycled, read in
     * bindItem, and kept for the adapter's lifetime.
     */
    private val scrollPositions = SparseIntArray()

    inner class LeaderboardHolder(binding: RowFeedLeaderboardListBinding) : BaseFeedHolder(binding.root) {
        override val headerView = binding.headerTextView.textViewRowHeader
        private val button = binding.buttonFeedLeaderboard
        private val title = binding.textViewRowLeaderboardItemTitle
        private val view = binding.layoutLeaderboardHeaderRowLeaderboardItem.root
        // Built once per holder around the included header layout and reused on each bind.
        private val binder = LeaderboardHeaderHolder(fragment, LayoutLeaderboardHeaderBinding.bind(view))

        override fun bindItem(context: Context, item: FeedItem, position: Int) {
            super.bindItem(context, item, position)
            val leaderboard = item.leaderboard
            if (leaderboard != null) {
                title.text = leaderboard.name
                // Writes the sorted list back into the leaderboard model, so the model itself
                // holds the sorted order; sortedWith is stable, so rows with equal or missing
                // positions keep their relative order.
                leaderboard.topLeaderboardRows = leaderboard.topLeaderboardRows?.sortedWith(LeaderboardRowComparator())
                binder.bindRows(leaderboard.topLeaderboardRows, leaderboard.defaultSortBy)
            } else {
                // Passing nulls lets the header binder handle a feed item that has no leaderboard.
                binder.bindRows(null, null)
            }
            button.setOnClickListener {
                callback.onLeaderboardActionClick()
            }
        }
    }

    inner class StoreHolder(binding: RowFeedStoreBinding) : BaseFeedHolder(binding.root), ScrollPositionHolder {
        override val headerView = binding.headerTextView.textViewRowHeader
        private val image = binding.imageViewFeedStoreIlustration
        private val recyclerView = binding.recyclerViewFeedStore
        private val button = binding.buttonFeedStoreAction
        /**
         * One inner adapter per holder; only the tapped center item is forwarded, and the other
         * lambda arguments are ignored.
         */
        private val adapter = SquareCenterAdapter(context) { item, _, _ ->
            callback.onCenterItemClick(item)
        }

        /**
         * Adapter and action button do not depend on the item, so they are wired once here instead
         * of on every bind.
         */
        init {
            recyclerView.adapter = adapter
            button.setOnClickListener {
                callback.onStoreActionClick()
            }
        }

        override fun bindItem(context: Context, item: FeedItem, position: Int) {
            super.bindItem(context, item, position)
            recyclerView.isNestedScrollingEnabled = false
            // Fades the illustration as the list scrolls horizontally
            recyclerView.clearOnScrollListeners()
            // Existing listeners are cleared first so a recycled holder does not stack one
            // listener per bind.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With D as margin_double in pixels, alpha = (D - offset) / D: offset 0 gives
                    // 1.0, clamped to 0.8; offset D/2 gives 0.5; any offset of 0.8D or more gives
                    // 0.2 or less, clamped to 0.2.
                    var alpha = ((context.resources.getDimension(R.dimen.margin_double) - recyclerView.computeHorizontalScrollOffset()) / context.resources.getDimension(R.dimen.margin_double)).toDouble()
                    if (alpha < 0.2) {
                        alpha = 0.2
                    }
                    if (alpha > 0.8) {
                        alpha = 0.8
                    }

                    image.alpha = alpha.toFloat()
                }
            })
            // Submitted last; the adapter's bindItem then restores the saved inner scroll
            // position.
            adapter.submitList(item.centerItems)
        }

        /**
         * Returns null when no layout manager is set; a layout manager of another class throws
         * ClassCastException.
         */
        fun getLinearLayoutManager() = recyclerView.layoutManager as LinearLayoutManager?

        override fun getScrollPosition() = getLinearLayoutManager()?.findFirstVisibleItemPosition() ?: 0

        /**
         * Offset 0 aligns the saved item with the start edge; a null position returns early
         * without scrolling.
         */
        override fun restoreScrollPosition(scrollPosition: Int?) {
            getLinearLayoutManager()?.scrollToPositionWithOffset(scrollPosition ?: return, 0)
        }
    }

    inner class ServicesHolder(binding: RowFeedServicesBinding) : BaseFeedHolder(binding.root), ScrollPositionHolder {
        override val headerView = binding.headerTextView.textViewRowHeader
        private val recyclerView = binding.recyclerViewFeedServices

        /**
         * Only "activities" and "custom_webviews" reach this holder; a new SimpleCardAdapter is
         * built on every bind with the list and click callback for that type.
         */
        override fun bindItem(context: Context, item: FeedItem, position: Int) {
            super.bindItem(context, item, position)
            if (item.type == "activities") {
                val adapter = SimpleCardAdapter(
                    context,
                    item.activityGroups,
                    object : SimpleCardAdapter.ActivityGroupCallback {
                        override fun onActivityGroupClick(data: ActivityGroup) {
                            callback.onActivityClick(data)
                        }
                    }
                )
                // Nested scrolling is turned off so this horizontal list does not take part in
                // nested scrolling with the vertical feed.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = adapter
            } else if (item.type == "custom_webviews") {
                val adapter = SimpleCardAdapter(
                    context,
                    item.customHolders,
                    object : SimpleCardAdapter.CustomHolderCallback {
                        override fun onCustomHolderClick(data: FeedItem.CustomHolder) {
                            callback.onCustomHolderClick(data)
                        }
                    }
                )
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = adapter
            }
        }

        fun getLinearLayoutManager() = recyclerView.layoutManager as LinearLayoutManager?

        override fun getScrollPosition() = getLinearLayoutManager()?.findFirstVisibleItemPosition() ?: 0

        override fun restoreScrollPosition(scrollPosition: Int?) {
            getLinearLayoutManager()?.scrollToPositionWithOffset(scrollPosition ?: return, 0)
        }
    }

    inner class WallHolder(binding: RowFeedWallBinding) : BaseFeedHolder(binding.root) {
        override val headerView = binding.headerTextView.textViewRowHeader
        private val button = binding.buttonFeedWallAction
        private val storyView: MitaLixView = binding.mitaLixView

        override fun bindItem(context: Context, item: FeedItem, position: Int) {
            super.bindItem(context, item, position)
            // The story view is only rebound when the item carries a story.
            val story = item.mitaLix
            if (story != null) {
                storyView.bindStory(fragment.requireActivity(), story)
            }
            // The click listener is set even when story is null, so onMitaLixClick can receive
            // null.
            storyView.mainContainer.setOnClickListener {
                callback.onMitaLixClick(story)
            }
            button.setOnClickListener {
                // Passes the row caption to the callback.
                callback.onCaptionClick(item.caption)
            }
        }
    }

    inner class GalleryHolder(binding: RowFeedGalleryBinding) : BaseFeedHolder(binding.root) {

        override val headerView = binding.headerTextView.textViewRowHeader
        private val pager = binding.viewPagerFeedImageGallery
        /**
         * One pager adapter per holder, using the fragment manager passed into FeedAdapter.
         */
        private val pagerAdapter = GalleryPagerAdapter(fragmentManager)
        /**
         * Last selected page, kept per holder rather than per item and reapplied on every bind.
         */
        private var currentPosition = 0

        init {
            pager.pageMargin = context.resources.getDimension(R.dimen.margin_half).toInt()
            pager.adapter = pagerAdapter
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                }
            })
        }

        override fun bindItem(context: Context, item: FeedItem, position: Int) {
            super.bindItem(context, item, position)
            // A missing image list becomes an empty array, which empties the pager.
            val slides = item.images?.toTypedArray() ?: arrayOf()
            pagerAdapter.onSlideSelected = { selectedSlides, slidePosition ->
                callback.onSlideClick(selectedSlides, slidePosition)
            }
            // Replaces the slides in place and then notifies, so the pager redraws from the new
            // list.
            pagerAdapter.slides.clear()
            pagerAdapter.slides.addAll(slides)
            pagerAdapter.notifyDataSetChanged()
            // ViewPager clamps an index past the last slide, so a page index left from a longer
            // gallery still shows a valid page.
            pager.currentItem = currentPosition
        }
    }

    inner class ContactHolder(binding: RowFeedContactBinding) : BaseFeedHolder(binding.root) {
        override val headerView = binding.headerTextView.textViewRowHeader
        private val addressText = binding.textViewFeedContactFirstLine
        private val mapButton = binding.imageButtonFeedContactMap
        private val phoneButton = binding.imageButtonFeedContactPhone
        private val emailButton = binding.imageButtonFeedContactEmail
        private val websiteButton = binding.imageButtonFeedContactWebsite
        private val mapImage = binding.imageViewFeedContactMap

        override fun bindItem(context: Context, item: FeedItem, position: Int) {
            super.bindItem(context, item, position)
            addressText.text = item.address
            // The map button only reacts when both coordinates pass CommonUtils.isValid; otherwise
            // its listener is removed so a recycled row does not keep an old location.
            if (CommonUtils.isValid(item.latitude) && CommonUtils.isValid(item.longitude)) {
                mapButton.setOnClickListener { callback.onMapClick(item.latitude, item.longitude) }
            } else {
                mapButton.setOnClickListener(null)
            }
            // A NullPointerException while setting up or loading the static map clears the map
            // image instead of crashing the bind.
            try {
                ImageLoader.from(context).apply {
                    url = item.staticMap?.large
                    into(mapImage)
                    load()
                }
            }  catch (ex: NullPointerException) {
                ImageLoader.from(context).clear(mapImage)
            }
            // Each contact button is shown only when its field is non-empty; the website check is
            // written inverted but follows the same rule.
            phoneButton.visibility = if (!item.phone.isNullOrEmpty()) View.VISIBLE else View.GONE
            emailButton.visibility = if (!item.email.isNullOrEmpty()) View.VISIBLE else View.GONE
            websiteButton.visibility = if (item.website.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Listeners are attached even to hidden buttons and pass the raw nullable fields.
            phoneButton.setOnClickListener { callback.onPhoneClick(item.phone) }
            emailButton.setOnClickListener { callback.onEmailClick(item.email) }
            websiteButton.setOnClickListener { callback.onWebsiteClick(item.website) }
        }
    }

    /**
     * One method per row action; the parameters are the item's raw, possibly null fields, and
     * onMapClick is only reached after the coordinate check in ContactHolder.
     */
    interface FeedCallback {
        fun onCenterItemClick(item: CenterItem)
        fun onMitaLixClick(story: MitaLix?)
        fun onSlideClick(slides: Array<GallerySlide>, slidePosition: Int)
        fun onCustomHolderClick(holder: FeedItem.CustomHolder)
        fun onActivityClick(group: ActivityGroup)
        fun onLeaderboardActionClick()
        fun onStoreActionClick()
        fun onMapClick(lat: Double?, lng: Double?)
        fun onPhoneClick(phone: String?)
        fun onEmailClick(email: String?)
        fun onWebsiteClick(website: String?)
        fun onCaptionClick(caption: String?)
    }
}
