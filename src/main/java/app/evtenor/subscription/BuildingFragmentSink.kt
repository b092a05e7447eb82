/*
 * Final step of the failure chain built by BuildingLifecycleCollectJob: each InvalidKeyFailure it
 * receives goes to the fragment's handleGlobalError, in the collecting coroutine.
 */
package app.evtenor.subscription

import app.error.type.InvalidKeyFailure
import app.ui.extensions.handleGlobalError
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import kotlinx.coroutines.flow.FlowCollector

class BuildingFragmentSink(
    private val fragment: CreateSubscriptionFragment,
) : FlowCollector<InvalidKeyFailure> {

    override suspend fun emit(value: InvalidKeyFailure) {
        fragment.handleGlobalError(value)
    }
}
