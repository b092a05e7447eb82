package app.data.local.dao

import androidx.paging.PagingSource
import com.beldavik.old.core.data.local.model.Agreement

interface AgreementDao :
    BaseDao<Agreement> {

    /**
     * Paged Agreement source keyed by Int, and deleteAll clears every Agreement.
     */
    fun getPagingSource(id:String): PagingSource<Int, Agreement>

    fun deleteAll()
}
