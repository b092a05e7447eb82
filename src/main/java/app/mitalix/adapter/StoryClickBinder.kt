/*
 * Callable object that attaches one click listener to a story row's view; calling it with a view
 * is the same as bindClick.
 */
package app.mitalix.adapter

import android.content.Context
import android.view.View
import com.beldavik.old.core.data.local.model.MitaLix

class StoryClickBinder(
    private val adapter: MitaLixAdapter,
    private val story: MitaLix,
    private val position: Int,
    private val holder: MitaLixViewHolder,
    private val context: Context
) : (View) -> Unit {

    fun bindClick(view: View) {
        view.setOnClickListener {
            // position is fixed at bind time, but transition names use adapterPosition at click
            // time; a null onItemClick drops the click.
            adapter.delegate.onItemClick?.invoke(story, position, holder.getTransitionNames(context, holder.adapterPosition))
        }
    }

    override fun invoke(view: View) = bindClick(view)
}
