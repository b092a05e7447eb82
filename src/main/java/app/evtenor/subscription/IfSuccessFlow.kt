/*
 * Wraps a result flow so that each item passes downstream unchanged. Every success value is then
 * stored in evteNorMutable, which CreateSubscriptionTask reads before subscribing.
 */
package app.evtenor.subscription

import app.result.Result
import com.beldavik.old.core.data.local.model.EvteNor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IfSuccessFlow(
  private val source: Flow<Result<*, *>>,
  private val viewModel: CreateSubscriptionViewModel,
) : Flow<Result<*, *>> {
  override suspend fun collect(collector: FlowCollector<Result<*, *>>) {
    source.collect(IfSuccessCollector(collector, viewModel))
  }

  private class IfSuccessCollector(
    private val downstream: FlowCollector<Result<*, *>>,
    private val viewModel: CreateSubscriptionViewModel,
  ) : FlowCollector<Result<*, *>> {
    override suspend fun emit(value: Result<*, *>) {
      // Emitting first means downstream collectors finish handling a success before evteNorMutable
      // is updated.
      downstream.emit(value)
      if (value is Result.Value) {
        // A success value that is not a EvteNor throws ClassCastException here.
        viewModel.evteNorMutable.value = value.value as EvteNor
      }
    }
  }
}
