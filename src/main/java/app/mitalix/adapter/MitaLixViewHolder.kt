/*
 * Row holder for one MitaLix story that also supplies shared-element transition names for its
 * title, subtitle and image views.
 */
package app.mitalix.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.beldavik.databinding.RowCenterStoriesBinding
import com.beldavik.old.core.data.local.model.MitaLix
import com.beldavik.old.main.discover.evteNor.mitaLix.storyItem.view.MitaLixView
import app.common.TransitionName
import app.ui.branches.ItemViewHolder

class MitaLixViewHolder(
    val activity: Activity,
    view: View
) : ItemViewHolder<MitaLix>(RowCenterStoriesBinding.bind(view).root) {

    val storyView: MitaLixView = RowCenterStoriesBinding.bind(view).mitaLixView

    override fun getTransitionNames(context: Context, position: Int): MutableMap<View, String> {
        // toMutableMap copies the base entries so the three story views can be added to them.
        val transitionNames = super.getTransitionNames(context, position).toMutableMap()
        // Each view is given a name indexed by position, unique to its row, while the map below
        // pairs that view with the plain name. For example, the row at position 3 carries the
        // indexed title name but is reported under TransitionName.TITLE.resolve.
        storyView.titleTextView.transitionName = TransitionName.TITLE.resolveIndexed(context, position)
        storyView.messageTextView.transitionName = TransitionName.SUBTITLE.resolveIndexed(context, position)
        storyView.imageView.transitionName = TransitionName.IMAGE.resolveIndexed(context, position)
        transitionNames[storyView.titleTextView] = TransitionName.TITLE.resolve(context)
        transitionNames[storyView.messageTextView] = TransitionName.SUBTITLE.resolve(context)
        transitionNames[storyView.imageView] = TransitionName.IMAGE.resolve(context)

        return transitionNames
    }

    companion object {

        const val viewType = 0
    }
}
