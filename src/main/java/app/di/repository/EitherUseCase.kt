/*
 * Wraps FlowUseCase so that any exception from upstream is logged at debug level through Timber
 * and becomes one Result.Error from the solver's mapError, after which the flow completes.
 */
package app.di.repository

import android.util.Log
import app.error.mapping.ErrorMapper
import app.error.type.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

abstract class EitherUseCase<E : Failure, out V, in P>(
	private val solver: ErrorMapper<E>,
	dispatcher: CoroutineDispatcher = Dispatchers.IO
	) :
	FlowUseCase<Result<E, V>, P>(dispatcher) {
	
	override suspend operator fun invoke(params: P): Flow<Result<E, V>> {
		return super.invoke(params)
			.catch { cause ->
				Timber.log(Log.DEBUG, cause)
				emit(Result.Error(solver.mapError(cause)))
			}
	}
}
