/*
 * Base for use cases: invoke calls the subclass's execute and shifts the returned flow's upstream
 * onto the dispatcher, which is Dispatchers.Default unless a subclass passes another.
 */
package app.di.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<out R, in P>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    ) {
	
	open suspend operator fun invoke(params: P): Flow<R> {
		return execute(params).flowOn(dispatcher)
	}
	
	protected abstract suspend fun execute(params: P): Flow<R>
}
