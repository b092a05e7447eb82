/*
 * Declares a delete-all, a paged DataSource.Factory of Purchase rows for an id, and a LiveData
 * lookup of one Purchase by id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.Purchase

interface PurchaseDao  : BaseDao<Purchase> {

    fun deleteAll()

    fun getPagingSource(id:String): DataSource.Factory<Int, Purchase>

    fun get(id:String): LiveData<Purchase>

}
