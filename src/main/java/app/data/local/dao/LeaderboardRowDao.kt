/*
 * Declares LiveData reads of LeaderboardRow: every row for an id, or the single row matching both
 * id and userId.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.LeaderboardRow

interface LeaderboardRowDao : BaseDao<LeaderboardRow> {
    fun observeRows(id:String): LiveData<List<LeaderboardRow>>

    fun observeRow(id:String, userId:String): LiveData<LeaderboardRow>
}
