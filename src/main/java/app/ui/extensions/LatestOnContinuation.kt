package app.ui.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

class LatestOnContinuation<T>(private val delayMillis: Long) {
    suspend operator fun invoke(collector: FlowCollector<T>, value: T) {
        // The delay can be cancelled, so a value whose wait is cancelled is never emitted.
        delay(delayMillis)
        collector.emit(value)
    }
}

/** Emits each value [delayMillis] after it arrives; a newer value cancels the older one's wait. */
fun <T> Flow<T>.latestOn(delayMillis: Long): Flow<T> =
    transformLatest { LatestOnContinuation<T>(delayMillis)(this, it) }
