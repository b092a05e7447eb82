/*
 * Base RecyclerView adapter for whole lists. It hands holder creation and binding to an
 * ItemBinder, and the subclass supplies layouts, holders and item binding through
 * ItemBinder.Interaction. Window attach and detach callbacks are cast to V and forwarded, so each
 * holder's lifecycle follows it on and off the window.
 */
package app.ui.branches

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, V : ItemViewHolder<*>>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<T>,
    val onItemClick: ((item: T, adapterPosition: Int, sharedViews: Map<View, String>) -> Unit)?
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback),
    ItemBinder.Interaction<T, V> {

    /**
     * Lazy, so the ItemBinder that keeps this adapter as its Interaction is built on first use
     * rather than during construction.
     */
    val adapterDelegate = lazy { ItemBinder(context, this, onItemClick) }

    val context: Context
        get() = adapterDelegate.value.context

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as V).onViewAttachedToWindow()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as V).onViewDetachedFromWindow()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapterDelegate.value.bindHolder(holder as V, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return adapterDelegate.value.createHolder(parent, viewType)
    }

    /**
     * Reads currentList directly, so an out-of-range position throws instead of giving null.
     */
    override fun getItem(position: Int): T {
        return currentList[position]
    }
}
