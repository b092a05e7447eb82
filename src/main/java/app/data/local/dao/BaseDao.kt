package app.data.local.dao

/**
 * Shared write operations, with each DAO adding its own reads and deletes.
 *
 * The Room implementations in this package carry only the operations the app calls on that DAO
 * (R8 removed the others from the shipped build). These default bodies stand in for the missing
 * ones, so an implementation without, say, insertAll still compiles, and a call to it fails loudly.
 */
interface BaseDao<T> {
    fun insert(t: T): Unit = throw UnsupportedOperationException("${javaClass.simpleName} has no insert")

    fun insertAll(list: List<T>): Unit = throw UnsupportedOperationException("${javaClass.simpleName} has no insertAll")

    fun delete(t: T): Unit = throw UnsupportedOperationException("${javaClass.simpleName} has no delete")
}
