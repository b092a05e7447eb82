/*
 * Posts a user's values for one leaderboard row and stores the returned row with the given user
 * attached.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.common.JsonUtils
import app.data.resource.NetworkBoundResource
import app.data.resource.ValueLiveData
import com.squareup.moshi.Types
import com.beldavik.old.core.data.local.model.LeaderboardRow
import com.beldavik.old.core.data.local.model.User
import retrofit2.Call

class LeaderboardRowUpdateResource(val user : User, val rowKey : String, val values : Map<String, String?>) : NetworkBoundResource<LeaderboardRow>(){

    override fun shouldFetch(data: LeaderboardRow?, isFresh: Boolean): Boolean {
        return true
    }

    override fun createCall(): Call<LeaderboardRow> {
        // The map is serialized leniently with the shared Moshi instance as a JSON object of
        // strings, and the resulting text is sent as the request body.
        val body = JsonUtils.moshi.adapter<Map<String, String?>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)).lenient().toJson(values)
        return AppDataHolderLeaderboard.api.postLeaderboardRow(rowKey, body)
    }

    override fun loadFromDb(data: LeaderboardRow?): LiveData<LeaderboardRow> {
        return ValueLiveData()
    }

    override fun saveCallResult(item: LeaderboardRow) {
        // The row from the response is stored with its user replaced by the constructor's user.
        AppDataHolderLeaderboard.database.leaderboardRowDao().insert(item.copy(user = user))
    }
}
