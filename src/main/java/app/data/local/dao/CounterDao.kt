/*
 * Stores PageCursor rows; countBy returns Int?, so its callers must handle a null result.
 */
package app.data.local.dao

import app.cache.model.PageCursor

interface CounterDao :
    BaseDao<PageCursor> {
    fun deleteAll()

    fun countBy(additionalParentId:String, parentId: String): Int?

    fun deleteById(id: String)

}
