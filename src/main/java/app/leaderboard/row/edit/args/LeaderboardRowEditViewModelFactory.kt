/*
 * Supplies LeaderboardRowEditViewModel instances that carry a fixed leaderboard id.
 */
package app.leaderboard.row.edit.args

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LeaderboardRowEditViewModelFactory(private val leaderboardId: String): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted. Every request gets a new LeaderboardRowEditViewModel built
        // with the stored id.
        return LeaderboardRowEditViewModel(leaderboardId) as T
    }
}
