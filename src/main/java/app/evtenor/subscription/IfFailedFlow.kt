/*
 * Wraps a result flow so that each item passes downstream unchanged. After each error has been
 * forwarded, it is also posted to the view model's evteNorState as a single event.
 */
package app.evtenor.subscription

import app.error.type.InvalidKeyFailure
import app.result.Result
import app.result.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IfFailedFlow(
  private val source: Flow<Result<*, *>>,
  private val viewModel: CreateSubscriptionViewModel,
) : Flow<Result<*, *>> {
  override suspend fun collect(collector: FlowCollector<Result<*, *>>) {
    source.collect(IfFailedCollector(collector, viewModel))
  }

  private class IfFailedCollector(
    private val downstream: FlowCollector<Result<*, *>>,
    private val viewModel: CreateSubscriptionViewModel,
  ) : FlowCollector<Result<*, *>> {
    override suspend fun emit(value: Result<*, *>) {
      downstream.emit(value)
      // An error that is not an InvalidKeyFailure throws ClassCastException here, after downstream
      // has already received it.
      if (value is Result.Error) {
        viewModel.evteNorState.value = SingleEvent(value.error as InvalidKeyFailure)
      }
    }
  }
}
