/*
 * Turns a flow of optional single events into a flow of their InvalidKeyFailure contents, dropping
 * null events and events whose content is null.
 */
package app.evtenor.subscription

import app.error.type.InvalidKeyFailure
import app.result.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotNullBranchFlow(private val upstream: Flow<SingleEvent<*>?>) :
  Flow<InvalidKeyFailure> {
  override suspend fun collect(collector: FlowCollector<InvalidKeyFailure>) {
    upstream.collect(NotNullBranchCollector(collector))
  }

  private class NotNullBranchCollector(private val downstream: FlowCollector<InvalidKeyFailure>) :
    FlowCollector<SingleEvent<*>?> {
    override suspend fun emit(value: SingleEvent<*>?) {
      // Content of any other type throws ClassCastException instead of being dropped.
      val failure = value?.content as InvalidKeyFailure? ?: return
      downstream.emit(failure)
    }
  }
}
