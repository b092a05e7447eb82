/*
 * Declares a paged DataSource.Factory of CenterItem rows for an id and a LiveData lookup of one
 * item by id.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.CenterItem

interface CenterItemDao :
    BaseDao<CenterItem> {

    fun getPagingSource(id:String): DataSource.Factory<Int, CenterItem>

    fun get(id:String): LiveData<CenterItem>

}
