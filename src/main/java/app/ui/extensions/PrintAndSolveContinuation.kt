/*
 * Logs the throwable at DEBUG, maps it to a failure of type T through the error mapper, and emits
 * it as Result.Error. Its shape matches the action of kotlinx Flow.catch, so an upstream exception
 * becomes an error value rather than ending collection with a throw.
 */
package app.ui.extensions

import android.util.Log
import app.error.mapping.ErrorMapper
import app.error.type.Failure
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PrintAndSolveContinuation<T : Failure>(
    private val errorMapper: ErrorMapper<T>
) : suspend (FlowCollector<Result<T, Nothing>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<T, Nothing>>, cause: Throwable) {
        Timber.log(Log.DEBUG, cause)
        collector.emit(
            Result.Error(
                errorMapper.mapError(cause)
            )
        )
    }
}
