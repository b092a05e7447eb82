/*
 * Unwraps SingleEvent<Boolean> values, passing the content on only when getContentIfNotHandled
 * returns non-null and dropping the event otherwise.
 */
package app.evtenor.subscription

import app.result.SingleEvent
import kotlinx.coroutines.flow.FlowCollector

class NonNullValueEmitter(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<SingleEvent<Boolean>> {

    override suspend fun emit(value: SingleEvent<Boolean>) {
        val item = value.getContentIfNotHandled() ?: return
        collector.emit(item)
    }
}
