package app.ui.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LatestOnContinuation<T>(private val delayMillis: Long) {
    suspend operator fun invoke(collector: FlowCollector<T?>, value: T) {
        // The delay can be cancelled, so a value whose wait is cancelled is never emitted.
        delay(delayMillis)
        collector.emit(value)
    }
}
