/*
 * Loads the leaderboards for leaderboardId from AppDataHolderLeaderboard.api, stores them with
 * insertAll, and exposes the list that observeRanking returns for that id.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Leaderboard
import retrofit2.Call

class LeaderboardResource(
        private val leaderboardId: String
) : NetworkBoundResource<List<Leaderboard>>() {

    override fun createCall(): Call<List<Leaderboard>>
            = AppDataHolderLeaderboard.api.getEvteNorLeaderboards(leaderboardId)

    override fun loadFromDb(data: List<Leaderboard>?): LiveData<List<Leaderboard>>
            = AppDataHolderLeaderboard.database.leaderboardDao().observeRanking(leaderboardId)

    override fun saveCallResult(item: List<Leaderboard>) {
        AppDataHolderLeaderboard.database.leaderboardDao().insertAll(item)
    }

    /**
     * Returns true whatever the cached list or network state, so a fetch is asked for on every
     * load.
     */
    override fun shouldFetch(data: List<Leaderboard>?, isNetworkAvailable: Boolean): Boolean = true
}
