/*
 * Copies every text change in one column's input field into the owning adapter's changedValues
 * map, keyed by that column's name; only onTextChanged does any work.
 */
package app.leaderboard.row.edit.args

import android.text.Editable
import android.text.TextWatcher
import com.beldavik.old.core.data.local.model.LeaderboardColumn

class ColumnTextWatcher(val holder: LeaderboardRowEditViewHolder, val column: LeaderboardColumn): TextWatcher {
    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // A column with a null name records nothing, and each change replaces the earlier entry,
        // so the map holds the field's latest full text.
        column.name?.let { holder.adapter.changedValues.put(it, charSequence.toString()) }
    }
}
