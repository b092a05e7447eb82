/*
 * Forwards each non-null value to the wrapped collector and silently drops nulls.
 */
package app.evtenor.subscription

import kotlinx.coroutines.flow.FlowCollector

class UserFlowNullFilter<T : Any>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        value ?: return
        collector.emit(value)
    }
}
