/*
 * Declares a single read: a LiveData list of every CenterItemCategory, taking no parameter.
 */
package app.data.local.dao

import androidx.lifecycle.LiveData
import com.beldavik.old.core.data.local.model.CenterItemCategory

interface CenterItemCategoryDao :
    BaseDao<CenterItemCategory> {

    fun getAll(): LiveData<List<CenterItemCategory>>
}
