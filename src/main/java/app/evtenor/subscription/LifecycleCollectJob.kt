/*
 * Connects the current-user result flow to a fragment: run collects the source through
 * UserFlowAdapter, which drops nulls, into UserFragmentSink, and returns once the source
 * completes.
 */
package app.evtenor.subscription

import app.error.type.ApiVersionFailure
import app.result.Result
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow

class LifecycleCollectJob(
    private val source: Flow<Result<ApiVersionFailure, User>?>,
    private val fragment: CreateSubscriptionFragment,
) {
    suspend fun run() {
        UserFlowAdapter(source)
            .collect(UserFragmentSink(fragment))
    }
}
