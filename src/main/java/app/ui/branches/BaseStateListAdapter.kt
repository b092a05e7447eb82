/*
 * Paged counterpart of BaseListAdapter. It is a PagedListAdapter that hands holder creation and
 * binding to an ItemBinder and forwards window attach and detach to holders cast to V, so their
 * lifecycle tracks visibility.
 */
package app.ui.branches

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseStateListAdapter<T : Any, V : ItemViewHolder<*>>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<T>,
    val onItemClick: ((item: T, adapterPosition: Int, sharedViews: Map<View, String>) -> Unit)?
) : PagedListAdapter<T, RecyclerView.ViewHolder>(diffCallback),
    ItemBinder.Interaction<T, V> {

    /**
     * Built on the first access to delegate or context, after this adapter is fully constructed.
     */
    val delegate: ItemBinder<T, V> by lazy { ItemBinder(context, this, onItemClick) }

    val context: Context
        get() = delegate.context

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
        delegate.bindHolder(holder as V, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.createHolder(parent, viewType)
    }

    /**
     * Can be null for a placeholder position; ItemBinder then leaves that holder unbound and
     * without a click listener.
     */
    override fun getItem(position: Int): T? {
        return super.getItem(position)
    }
}
