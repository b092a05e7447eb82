/*
 * Singleton repository for leaderboard writes; each save builds a new
 * LeaderboardRowUpdateResource, passing the leaderboard id as its row key, and returns that
 * resource's result.
 */
package app.data.repository

import android.annotation.SuppressLint
import app.network.result.BaseRepository
import com.beldavik.old.core.data.local.model.User

@SuppressLint("StaticFieldLeak")
object AppDataHolderLeaderboard : BaseRepository() {

    /** Saves the user's row of a leaderboard (POST leaderboards/{id}/leaderboard_rows). */
    fun updateLeaderboardRow(leaderboardId: String, values: Map<String, String?>, user: User) =
        LeaderboardRowUpdateResource(user, leaderboardId, values).result

}
