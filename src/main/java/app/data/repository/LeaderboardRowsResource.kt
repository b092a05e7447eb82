/*
 * Loads all rows of a leaderboard. It always asks the api, exposes the DAO's observed rows for
 * that key as its data, and inserts the response list in one call.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.LeaderboardRow
import retrofit2.Call

class LeaderboardRowsResource(val leaderboardKey : String) : NetworkBoundResource<List<LeaderboardRow>>() {

    override fun shouldFetch(data: List<LeaderboardRow>?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<List<LeaderboardRow>> {
        // The second argument is a JSON array string holding the single name user.
        return AppDataHolderLeaderboard.api.getLeaderboardRows(leaderboardKey, "[\"user\"]")
    }

    override fun loadFromDb(data: List<LeaderboardRow>?): LiveData<List<LeaderboardRow>> {
        return AppDataHolderLeaderboard.database.leaderboardRowDao().observeRows(leaderboardKey)
    }

    override fun saveCallResult(item: List<LeaderboardRow>) {
        AppDataHolderLeaderboard.database.leaderboardRowDao().insertAll(item)
    }
}
