/*
 * Relays an edit request's progress to the edit fragment by switching on the ordinal of the
 * resource status. Ordinal 0 hides loading and finishes editing, 1 hides loading and shows the
 * resource's error, and 2 shows loading.
 */
package app.leaderboard.row.edit.args

import androidx.lifecycle.Observer
import app.network.result.Resource
import com.beldavik.old.main.discover.evteNor.rankings.leaderboard_row_edit.LeaderboardRowEditFragment

/**
 * Shorthand for the fragment's getItem(), read fresh on each change.
 */
private val LeaderboardRowEditFragment.item get() = getItem()

class EditStateObserver(private val fragment: LeaderboardRowEditFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource.status.ordinal) {
            0 -> {
                (fragment.item as LeaderboardRowEditFragment.EditContent).hideLoading()
                fragment.finishEditing()
            }
            1 -> {
                (fragment.item as LeaderboardRowEditFragment.EditContent).apply {
                    hideLoading()
                    showError(resource.error)
                }
            }
            2 -> {
                (fragment.item as LeaderboardRowEditFragment.EditContent).showLoading()
            }
        }
    }
}
