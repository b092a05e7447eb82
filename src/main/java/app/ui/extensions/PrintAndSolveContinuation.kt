package app.ui.extensions

import android.util.Log
import app.error.mapping.ErrorMapper
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PrintAndSolveContinuation<T>(
    private val errorMapper: ErrorMapper
) {
    /**
     * Logs the cause at debug level, then emits it mapped to Result.Error rather than rethrowing
     * it.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<T?>>, cause: Throwable) {
        Timber.log(Log.DEBUG, cause)
        collector.emit(
            Result.Error(
                errorMapper.mapError(cause)
            )
        )
    }
}
