package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.Ticket

interface TicketDao : BaseDao<Ticket> {

    fun deleteAll()

    fun observeForUser(userId: String, status:String, period:String): LiveData<Ticket>

    /**
     * countByStatus returns directly and filters by the same userId, status and period as the
     * observers around it.
     */
    fun countByStatus(userId: String, status:String, period:String): Int

    fun observeListByStatus(userId: String, status:String, period:String): LiveData<List<Ticket>>
    /**
     * On top of that filter, observeFiltered restricts matches to the given ids.
     */
    fun observeFiltered(userId: String?, status:String?, ids:List<String>, period:String): LiveData<Ticket>

    fun getPagingSource(id: String): DataSource.Factory<Int, Ticket>

    fun get(id: String): LiveData<Ticket>

}
