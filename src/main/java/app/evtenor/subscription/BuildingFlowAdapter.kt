/*
 * Exposes a nullable InvalidKeyFailure flow as a non-null one: each collect call collects the
 * source through a BuildingFlowNullFilter around the given collector.
 */
package app.evtenor.subscription

import app.error.type.InvalidKeyFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BuildingFlowAdapter(
    private val source: Flow<InvalidKeyFailure?>,
) : Flow<InvalidKeyFailure> {

    override suspend fun collect(
        collector: FlowCollector<InvalidKeyFailure>
    ) {
        source.collect(
            BuildingFlowNullFilter(collector)
        )
    }
}
