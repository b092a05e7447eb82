package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.MitaLix

interface MitaLixDao :
    BaseDao<MitaLix> {

    /**
     * Pages MitaLix rows for the given id, using Int page keys.
     */
    fun getPagingSource(id:String): DataSource.Factory<Int, MitaLix>

    fun get(id:String): LiveData<MitaLix>

    fun deleteAll()
}
