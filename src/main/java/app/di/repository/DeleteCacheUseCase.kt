/*
 * Empties the local database by calling deleteAll on each listed DAO inside a single transaction,
 * then emits one Unit to tell collectors the wipe has finished. The injected dispatcher goes to
 * FlowUseCase, whose flowOn runs this blocking work there rather than on the collector's thread.
 */
package app.di.repository

import com.beldavik.old.core.data.local.database.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteCacheUseCase(
    private val database: AppDatabase,
    dispatcher: CoroutineDispatcher
    ) : app.di.repository.FlowUseCase<Unit, Unit>(dispatcher) {
	
	override suspend fun execute(params: Unit): Flow<Unit> = flow {
		// Running all deletes in one transaction means an exception in any of them rolls the whole
		// wipe back instead of leaving some tables cleared.
		database.runInTransaction {
			database.activityDao().deleteAll()
			database.activityGroupDao().deleteAll()
			database.adminDao().deleteAll()
			database.admissionDao().deleteAll()
			database.agreementDao().deleteAll()
			database.autoTicketDao().deleteAll()
			database.centerDao().deleteAll()
			database.paginationIndexDao().deleteAll()
			database.evteNorDao().deleteAll()
			database.inboxMessageDao().deleteAll()
			database.mitaLixDao().deleteAll()
			database.notificationDao().deleteAll()
			database.notificationSettingsDao().deleteAll()
			database.professionalDao().deleteAll()
			database.purchaseDao().deleteAll()
			database.suscriptionDao().deleteAll()
			database.suscriptionPaymentDao().deleteAll()
			database.ticketDao().deleteAll()
			database.userDao().deleteAll()
		}
		
		// This emit comes after the transaction, so nothing is emitted if a delete throws.
		emit(Unit)
	}
}
