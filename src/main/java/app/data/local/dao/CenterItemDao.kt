package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.beldavik.old.core.data.local.model.CenterItem

interface CenterItemDao :
    BaseDao<CenterItem> {

    /**
     * Pages CenterItem rows for the given id, using Int page keys.
     */
    fun getPagingSource(id:String): PagingSource<Int, CenterItem>

    fun get(id:String): LiveData<CenterItem>

}
