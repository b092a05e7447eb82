/*
 * Holds the input layout and text field for one column row of the edit list. It also keeps a
 * reference to its adapter, through which the watcher and bindItem reach the shared value maps and
 * the editable flag.
 */
package app.leaderboard.row.edit.args

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.databinding.RowLeaderboardRowItemEditBinding
import app.ui.branches.ItemViewHolder
import com.beldavik.old.core.data.local.model.LeaderboardColumn

/**
 * The primary constructor reads both views from the generated binding.
 */
class LeaderboardRowEditViewHolder(itemView: RowLeaderboardRowItemEditBinding, val adapter: LeaderboardRowEditListAdapter)
    : ItemViewHolder<LeaderboardColumn>(itemView) {

    var inputLayout: TextInputLayout = itemView.textInputLayoutRowLeaderboardRowItemEdit
    var inputEditText: TextInputEditText = itemView.textInputEditTextRowLeaderboardRowItemEdit

    /**
     * Used by the adapter's createItemHolder, which receives a plain inflated view.
     */
    constructor(view: View, adapter: LeaderboardRowEditListAdapter)
            : this(RowLeaderboardRowItemEditBinding.bind(view), adapter)

    companion object {
        val viewType: Int = 0
    }
}
