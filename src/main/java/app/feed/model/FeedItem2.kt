/*
 * Describes one row of a feed list and how a RecyclerView diff compares two rows. Rows count as
 * the same item when key and type both match. They are redrawn only when the title or subtitle
 * changes, and payload is never compared.
 */
package app.feed.model

import androidx.recyclerview.widget.DiffUtil

class FeedItem2(val key : String, val type: FeedItemType, val title: String, val subtitle: String? = null, val payload: Any? = null) {
    /**
     * A null key or title becomes an empty string, and extra is dropped.
     */
    constructor(key: String?, type: FeedItemType, title: String?, subtitle: String?, payload: Any?, extra: Any?) : this(key ?: "", type, title ?: "", subtitle, payload)
    enum class FeedItemType { RECENT_ACTIVITY, ACTIVITY_GROUP, ACTIVITY, HEADER }
    companion object {
        /**
         * The fixed keys "1" and "2" let each header kind keep its identity across list updates,
         * so a new title redraws it in place.
         */
        fun createPrimaryHeader(title: String) = FeedItem2(key = "1", type = FeedItemType.HEADER, title = title)
        fun createSecondaryHeader(title: String) = FeedItem2(key = "2", type = FeedItemType.HEADER, title = title)
        val diffCallback = object : DiffUtil.ItemCallback<FeedItem2>() {
            override fun areItemsTheSame(oldItem: FeedItem2, newItem: FeedItem2): Boolean {
                return oldItem.key == newItem.key && oldItem.type == newItem.type
            }
            override fun areContentsTheSame(oldItem: FeedItem2, newItem: FeedItem2): Boolean {
                return oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
            }
        }
    }
}
