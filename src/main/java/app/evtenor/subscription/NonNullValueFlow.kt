/*
 * Exposes a SingleEvent<Boolean> flow as plain Booleans by collecting the source through a
 * NonNullValueEmitter for each collector.
 */
package app.evtenor.subscription

import app.result.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullValueFlow(
    private val source: Flow<SingleEvent<Boolean>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonNullValueEmitter(collector))
    }
}
