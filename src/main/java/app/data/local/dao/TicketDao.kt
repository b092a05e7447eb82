package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.Ticket

interface TicketDao : BaseDao<Ticket> {

    fun deleteAll()

    fun observeForUser(userId: String, status:String, period:String): LiveData<Ticket>

    /**
     * deleteByActivity removes the activity's tickets that start between fromDate and toDate and
     * returns how many went.
     */
    fun deleteByActivity(activityId: String, fromDate:String, toDate:String): Int

    fun observeListByStatus(userId: String, status:String, period:String): LiveData<List<Ticket>>
    /**
     * On top of that filter, observeFiltered restricts matches to the given ids.
     */
    fun observeFiltered(userId: String?, status:String?, ids:List<String>, period:String): LiveData<Ticket>

    fun getPagingSource(id: String): DataSource.Factory<Int, Ticket>

    fun get(id: String): LiveData<Ticket>

}
