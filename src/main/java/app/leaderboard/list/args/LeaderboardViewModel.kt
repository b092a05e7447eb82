package app.leaderboard.list.args

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.LeaderboardResource
import app.network.result.Resource
import app.data.viewmodel.BaseViewModel
import com.beldavik.old.core.data.local.model.Leaderboard

class LeaderboardViewModel : BaseViewModel() {

    val leaderboardId = MutableLiveData<String>()
    val evteNorId get() = leaderboardId

    /**
     * Each new leaderboardId starts a fresh EvteNorLeaderboardsResource. switchMap drops
     * the previous source, so only the latest id's list is emitted.
     */
    val leaderboards: LiveData<Resource<List<Leaderboard>>> = Transformations.switchMap(leaderboardId) {
        LeaderboardResource(it).result
    }

}
