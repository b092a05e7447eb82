package app.data.local.dao

/**
 * Shared write operations, with each DAO adding its own reads and deletes.
 */
interface BaseDao<T> {
    fun insert(t: T)

    fun insertAll(list: List<T>)

    fun update(t: T)
}
