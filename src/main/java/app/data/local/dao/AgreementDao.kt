/*
 * Declares a paged DataSource.Factory of Agreement rows with Int keys for an id, plus a
 * delete-all.
 */
package app.data.local.dao

import androidx.paging.DataSource
import com.beldavik.old.core.data.local.model.Agreement

interface AgreementDao :
    BaseDao<Agreement> {

    fun getPagingSource(id:String): DataSource.Factory<Int, Agreement>

    fun deleteAll()
}
