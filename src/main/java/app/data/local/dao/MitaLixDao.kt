package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.beldavik.old.core.data.local.model.MitaLix

interface MitaLixDao :
    BaseDao<MitaLix> {

    /**
     * Pages MitaLix rows for the given id, using Int page keys.
     */
    fun getPagingSource(id:String): PagingSource<Int, MitaLix>

    fun get(id:String): LiveData<MitaLix>

    fun deleteAll()
}
