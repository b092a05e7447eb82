package app.di.repository

import com.beldavik.old.core.data.local.database.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * There is no default dispatcher, so callers must choose where the clearing runs.
 */
class DeleteCacheUseCase(
    private val database: AppDatabase,
    dispatcher: CoroutineDispatcher
    ) : app.di.repository.FlowUseCase<Unit, Unit>(dispatcher) {
	
	override suspend fun execute(params: Unit): Flow<Unit> = flow {
		// All tables are cleared in one transaction, so a failure leaves none half-cleared.
		database.runInTransaction {
			database.paymentDao.clearTable()
			database.recordDao.clearTable()
			database.taskDao.clearTable()
			database.tagDao.clearTable()
			database.searchDao.clearTable()
			database.sessionDao.clearTable()
			database.cacheDao.clearTable()
			database.notificationDao.clearTable()
			database.fileDao.clearTable()
			database.orderDao.clearTable()
			database.productDao.clearTable()
			database.addressDao.clearTable()
			database.cartDao.clearTable()
			database.categoryDao.clearTable()
			database.ratingDao.clearTable()
			database.albumDao.clearTable()
			database.contactDao.clearTable()
			database.accountDao.clearTable()
			database.deviceDao.clearTable()
		}
		
		// This is reached only after the transaction returns, and an exception skips it.
		emit(Unit)
	}
}
