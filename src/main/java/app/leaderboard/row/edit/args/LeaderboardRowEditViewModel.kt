/*
 * Builds the edit screen's LiveData from a leaderboard id and the current token. The leaderboard
 * resource feeds columns and canAddRow through map transformations. The token drives, through
 * switchMap, both the user resource (which feeds initials) and the user's row observed from the
 * local database. Each switchMap restarts its inner source whenever the token changes.
 */
package app.leaderboard.row.edit.args

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.util.Transformations
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import app.common.NameFormatter
import app.data.repository.AppDataHolderLeaderboard
import app.data.repository.LeaderboardResource2
import app.data.repository.TokenRepository
import app.data.repository.UserResource
import app.network.result.Resource
import app.util.CommonUtils
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.Leaderboard
import com.beldavik.old.core.data.local.model.LeaderboardColumn
import com.beldavik.old.core.data.local.model.LeaderboardRow
import com.beldavik.old.core.data.local.model.User

class LeaderboardRowEditViewModel(val leaderboardId: String): BaseViewModel() {

    val leaderboard: LiveData<Resource<Leaderboard>> =
        LeaderboardResource2(leaderboardId).result

    /**
     * Each emitted token value is passed on as the user id.
     */
    val leaderboardIdSource = TokenRepository.observeToken()
    val user: LiveData<Resource<User>> = leaderboardIdSource.switchMap { userId ->
        userId?.let {
            UserResource(it).result
        } ?: liveData {  }
    }

    val columns: LiveData<List<LeaderboardColumn>> =
        Transformations.map(leaderboard, ColumnsTransformation())
    class ColumnsTransformation: Function<Resource<Leaderboard>, List<LeaderboardColumn>> {
        override fun apply(input: Resource<Leaderboard>): List<LeaderboardColumn> {
            // A resource without data, such as one still loading, yields an empty list.
            return input.data?.values ?: mutableListOf()
        }

    }

    val canAddRow: LiveData<Boolean> =
        Transformations.map(leaderboard, CanAddRowTransformation())
    class CanAddRowTransformation: Function<Resource<Leaderboard>, Boolean> {
        override fun apply(input: Resource<Leaderboard>): Boolean {
            // Defaults to false when the leaderboard has no data.
            return input.data?.suscriptionsCanAddRow ?: false
        }

    }
    val initials: LiveData<String> =
        Transformations.map(user, InitialsTransformation())
    class InitialsTransformation: Function<Resource<User>, String> {
        override fun apply(input: Resource<User>): String {
            return input.data?.let {
                // Without user data the result is an empty string, so bound views show no
                // initials.
                NameFormatter.formatPerson(it, NameFormatter.NameStyle.INITIALS)
            } ?: let {
                ""
            }

        }

    }
    val userLeaderboardRow: LiveData<LeaderboardRow> = leaderboardIdSource.switchMap { userId ->
            liveData {
                userId?.apply {
                    val result = AppDataHolderLeaderboard.database.leaderboardRowDao().observeRow(
                        leaderboardId, this)
                    emitSource(result)
                }

            }
        }

}
