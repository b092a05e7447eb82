/*
 * Shows a list of small cards, each with a title and an image, drawn from one of two sources fixed
 * at construction. The first constructor fills activity groups and sets mode 0. The second fills
 * custom holders and sets mode 1. Every mode check then picks the matching list and the matching
 * click callback. Every card uses one layout and is bound through SimpleCardViewHolder.bindCard.
 * Clicks go to whichever callback the chosen constructor supplied. The list in the other mode
 * stays empty, and its callback stays uninitialized.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.ActivityGroup
import com.beldavik.old.core.data.local.model.FeedItem

class SimpleCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context
    /**
     * Both lists are copies made at construction. Adding to the caller's original list later does
     * not change what is shown.
     */
    var activityGroups: MutableList<ActivityGroup> = mutableListOf()
    var customHolders: MutableList<FeedItem.CustomHolder> = mutableListOf()
    /**
     * Only the callback that matches the constructor used is ever assigned. Reading the other one
     * would throw, so it is read only under its own mode.
     */
    lateinit var activityGroupCallback: ActivityGroupCallback
    lateinit var customHolderCallback: CustomHolderCallback

    // 0: shows activity groups, 1: shows custom holders
    val mode: Int

    constructor(
        context: Context,
        activityGroups: List<ActivityGroup>?,
        callback: ActivityGroupCallback
    ) : super() {
        // A null list leaves the adapter empty rather than failing.
        activityGroups?.let {
            this.activityGroups.addAll(it)
        }
        this.context = context
        this.activityGroupCallback = callback
        mode = 0
    }

    constructor(
        context: Context,
        customHolders: List<FeedItem.CustomHolder>?,
        callback: CustomHolderCallback
    ) : super() {
        customHolders?.let {
            this.customHolders.addAll(it)
        }
        this.context = context
        this.customHolderCallback = callback
        mode = 1
    }

    /**
     * Any mode other than 0 or 1 yields no rows.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> activityGroups.size
            1 -> customHolders.size
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SimpleCardViewHolder
        // instances.
        val card = holder as SimpleCardViewHolder
        if (mode == 0) {
            activityGroups[position].let { group ->
                card.bindCard(context, group.name, group.imageUrl)
                // The listener is replaced on every bind, so a recycled row always reports the
                // item now at its position.
                card.itemView.setOnClickListener { activityGroupCallback.onActivityGroupClick(group) }
            }
        } else if (mode == 1) {
            customHolders[position].let { holder ->
                card.bindCard(context, holder.title, holder.imageUrl)
                card.itemView.setOnClickListener { customHolderCallback.onCustomHolderClick(holder) }
            }
        }
    }

    /**
     * viewType is ignored, since both modes share a single card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleCardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_simple_small_card, parent, false
            )
        )
    }

    interface CustomHolderCallback {
        fun onCustomHolderClick(feedItem: FeedItem.CustomHolder)
    }

    interface ActivityGroupCallback {
        fun onActivityGroupClick(group: ActivityGroup)
    }
}
