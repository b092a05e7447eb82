/*
 * Shared create-and-bind logic for the list adapters. createHolder inflates the layout that the
 * Interaction names and calls the holder's init. bindHolder restarts the holder's lifecycle, sets
 * its click listener and lets the Interaction bind the item.
 */
package app.ui.branches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ItemBinder<T, V : ItemViewHolder<*>>(
    val context: Context,
    private val interaction: Interaction<T, V>,
    val onItemClick: ((item: T, adapterPosition: Int, sharedViews: Map<View, String>) -> Unit)?
) {

    interface Interaction<T, V : ItemViewHolder<*>> {
        fun getItemLayout(viewType: Int): Int
        fun createItemHolder(itemView: View, viewType: Int): V
        fun bindItem(context: Context, holder: V, item: T, position: Int)
        fun getItem(position: Int): T?
    }

    fun bindHolder(holder: V, position: Int) {
        holder.onBindViewHolder()
        // Cleared first so a recycled holder never keeps the previous item's listener, and it
        // stays cleared when the position has no item.
        holder.itemView.setOnClickListener(null)
        interaction.getItem(position)?.let { item ->
            val listener = onItemClick?.let { ItemClickListener(this, item, holder) }
            holder.itemView.setOnClickListener(listener)
            interaction.bindItem(context, holder, item, position)
        }
    }

    fun createHolder(parent: ViewGroup, viewType: Int): V {
        val layoutId = interaction.getItemLayout(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return interaction.createItemHolder(view, viewType).apply {
            init()
        }
    }
}
