package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.beldavik.old.core.data.local.model.Purchase

interface PurchaseDao  : BaseDao<Purchase> {

    fun deleteAll()

    /**
     * Paged Purchase source keyed by Int, while get observes one row.
     */
    fun getPagingSource(id:String): PagingSource<Int, Purchase>

    fun get(id:String): LiveData<Purchase>

}
