/*
 * Observes one leaderboard by id from the local DAO, refetches it from the api when the base class
 * passes isFresh as true, and inserts the response into the same DAO.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.resource.NetworkBoundResource
import com.beldavik.old.core.data.local.model.Leaderboard
import retrofit2.Call

class LeaderboardResource2(val leaderboardId : String) : NetworkBoundResource<Leaderboard>() {

    override fun shouldFetch(data: Leaderboard?, isFresh: Boolean): Boolean {
        return isFresh
    }

    override fun createCall(): Call<Leaderboard> {
        return AppDataHolderLeaderboard.api.getLeaderboard(leaderboardId)
    }

    override fun loadFromDb(data: Leaderboard?): LiveData<Leaderboard> {
        return AppDataHolderLeaderboard.database.leaderboardDao().get(leaderboardId)
    }

    override fun saveCallResult(item: Leaderboard) {
        AppDataHolderLeaderboard.database.leaderboardDao().insert(item)
    }
}
