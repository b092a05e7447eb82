/*
 * Wraps a flow of Resource<TimpStreaming> and re-emits only each item's data, skipping emissions
 * that carry none. The status is not checked, so data attached to any status passes through.
 */
package admission.observers

import com.beldavik.bridge.data.remote.adapters.models.TimpStreaming
import app.network.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamingFlowMapper(private val upstream: Flow<Resource<TimpStreaming>>) : Flow<TimpStreaming> {
    override suspend fun collect(collector: FlowCollector<TimpStreaming>) {
        upstream.collect(object : FlowCollector<Resource<TimpStreaming>> {
            override suspend fun emit(value: Resource<TimpStreaming>) {
                val s = value.data ?: return
                collector.emit(s)
            }
        })
    }
}
