/*
 * Declares two LiveData reads: a ranking list of Leaderboard rows for an id, and one Leaderboard
 * by id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.Leaderboard

interface LeaderboardDao : BaseDao<Leaderboard> {
    fun observeRanking(id:String): LiveData<List<Leaderboard>>

    fun get(id: String): LiveData<Leaderboard>
}
