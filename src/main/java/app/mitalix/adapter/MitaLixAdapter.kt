/*
 * List adapter for MitaLix stories built on BaseStateListAdapter, which receives
 * MitaLix.COMPARATOR and the optional click callback. Every row uses one layout and a
 * MitaLixViewHolder, and binding fills the story view before wiring clicks.
 */
package app.mitalix.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.MitaLix
import app.ui.branches.BaseStateListAdapter
import app.ui.branches.ItemViewHolder

class MitaLixAdapter(
    private val activity: Activity,
    onItemClick: ((MitaLix, Int, Map<View, String>) -> Unit)?
) : BaseStateListAdapter<MitaLix, ItemViewHolder<MitaLix>>(activity, MitaLix.COMPARATOR, onItemClick) {

    override fun bindItem(context: Context, holder: ItemViewHolder<MitaLix>, item: MitaLix, position: Int) {
        (holder as MitaLixViewHolder).storyView.bindStory(holder.activity, item)
        val clickBinder = StoryClickBinder(this, item, position, holder, context)
        // Same handler on both views, so either click reports the same story.
        clickBinder(holder.storyView.mainContainer)
        clickBinder(holder.storyView.messageTextView)
    }

    override fun getItemLayout(position: Int) = R.layout.row_center_stories

    override fun createItemHolder(itemView: View, type: Int) = MitaLixViewHolder(activity, itemView)
}
