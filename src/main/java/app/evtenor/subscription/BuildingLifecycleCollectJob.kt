/*
 * Connects a nullable failure flow to a fragment: run collects the source through
 * BuildingFlowAdapter into BuildingFragmentSink, dropping nulls, and returns only once the source
 * completes.
 */
package app.evtenor.subscription

import app.error.type.InvalidKeyFailure
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import kotlinx.coroutines.flow.Flow

class BuildingLifecycleCollectJob(
    private val source: Flow<InvalidKeyFailure?>,
    private val fragment: CreateSubscriptionFragment,
) {
    suspend fun run() {
        BuildingFlowAdapter(source)
            .collect(BuildingFragmentSink(fragment))
    }
}
