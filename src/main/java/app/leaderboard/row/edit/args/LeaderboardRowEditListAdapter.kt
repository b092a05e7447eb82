/*
 * Shows one text input per leaderboard column and collects what the user types. The fragment's
 * values reach bindItem through displayedValues, and edits flow back through ColumnTextWatcher
 * into changedValues. The editable flag decides whether a field takes typing or only click
 * listeners. Each recycled view holder keeps at most one watcher, tracked in the watchers map.
 */
package app.leaderboard.row.edit.args

import android.content.Context
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.ui.branches.BaseListAdapter
import app.ui.branches.ItemViewHolder
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import unnamed.LeaderboardColumnClickListener

class LeaderboardRowEditListAdapter(context: Context,
                                    onColumnClick: (LeaderboardColumn, Int, Map<View, String>) -> Unit)
    : BaseListAdapter<LeaderboardColumn, ItemViewHolder<LeaderboardColumn>>(context, object : DiffUtil.ItemCallback<LeaderboardColumn>() {
    /**
     * Columns are matched by name, so two columns with the same name count as one item to the
     * diff.
     */
    override fun areItemsTheSame(oldItem: LeaderboardColumn, newItem: LeaderboardColumn): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: LeaderboardColumn, newItem: LeaderboardColumn): Boolean {
        return oldItem == newItem
    }
}, onColumnClick) {
    // Read only in bindItem, so a change reaches rows already on screen only when they are
    // rebound.
    var editable: Boolean = false
    var displayedValues = mutableMapOf<String, String>()
    // Holds only fields the user has edited since binding, keyed by column name.
    var changedValues = mutableMapOf<String, String>()
    // Lets a rebind find and detach the watcher a recycled holder still carries.
    private val watchers = mutableMapOf<LeaderboardRowEditViewHolder, ColumnTextWatcher>()

    fun setColumns(columns: List<LeaderboardColumn>?) = submitList(columns)

    override fun getItemLayout(position: Int): Int {
        return R.layout.row_leaderboard_row_item_edit
    }

    override fun createItemHolder(itemView: View, viewType: Int): ItemViewHolder<LeaderboardColumn> {
        return LeaderboardRowEditViewHolder(itemView, this)
    }

    override fun bindItem(context: Context, viewHolder: ItemViewHolder<LeaderboardColumn>, item: LeaderboardColumn, position: Int) {
        viewHolder as LeaderboardRowEditViewHolder
        // The old watcher must be detached before setText. Otherwise the new text would be written
        // into changedValues under the previous column's name.
        watchers.remove(viewHolder)?.let { viewHolder.inputEditText.removeTextChangedListener(it) }
        val column = item
        viewHolder.adapter.displayedValues[column.name]?.let {
            viewHolder.inputLayout.hint = column.name
            viewHolder.inputEditText.setText(it)
        } ?: run {
            viewHolder.inputLayout.hint = column.name
            viewHolder.inputEditText.setText("")
        }

        // A null or empty description hides the helper text.
        column.description?.apply {
            if (isNotEmpty()) {
                viewHolder.inputLayout.helperText = column.description
                viewHolder.inputLayout.isHelperTextEnabled = true
            } else {
                viewHolder.inputLayout.isHelperTextEnabled = false
            }
        } ?: run {
            viewHolder.inputLayout.isHelperTextEnabled = false
        }

        // Only "float" gets a decimal number keyboard. Any other value, including null, gets plain
        // text.
        when (column.formatAs) {
            "float" -> viewHolder.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> viewHolder.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        }

        viewHolder.inputLayout.isEnabled = viewHolder.adapter.editable
        viewHolder.inputEditText.isEnabled = viewHolder.adapter.editable
        // Read-only fields take clicks instead of typing. Both the layout and the text field get a
        // listener, each with a different first argument.
        if (!viewHolder.adapter.editable) {
            viewHolder.inputLayout.setOnClickListener(LeaderboardColumnClickListener(0, viewHolder))
            viewHolder.inputEditText.setOnClickListener(LeaderboardColumnClickListener(1, viewHolder))
        } else {
            // The listeners are cleared so an editable rebind does not keep those a recycled
            // holder had in read-only mode.
            viewHolder.inputLayout.setOnClickListener(null)
            viewHolder.inputEditText.setOnClickListener(null)
        }
        // The watcher is attached last, so text set during binding never counts as a user edit.
        val watcher = ColumnTextWatcher(viewHolder, column)
        watchers[viewHolder] = watcher
        viewHolder.inputEditText.addTextChangedListener(watcher)
    }


}
