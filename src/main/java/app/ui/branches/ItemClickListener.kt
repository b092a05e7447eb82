package app.ui.branches

import android.view.View

// Reports a click on an item together with the holder's shared transition views
class ItemClickListener<T, V : ItemViewHolder<*>>(
    private val adapter: ItemBinder<T, V>,
    val item: T,
    private val holder: V
) : View.OnClickListener {

    /**
     * adapterPosition is read at click time, so it reflects moves since the bind and is
     * NO_POSITION (-1) while the holder is being removed.
     */
    override fun onClick(view: View) {
       adapter.onItemClick?.invoke(
            item,
            holder.adapterPosition,
            holder.getTransitionNames(adapter.context, holder.adapterPosition)
        )
    }
}
