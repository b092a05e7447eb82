/*
 * Exposes the nullable current-user result flow as a non-null one: each collect call runs the
 * source through a UserFlowNullFilter around the given collector, so null results never arrive.
 */
package app.evtenor.subscription

import app.error.type.ApiVersionFailure
import app.result.Result
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlowAdapter(
    private val source: Flow<Result<ApiVersionFailure, User>?>,
) : Flow<Result<ApiVersionFailure, User>> {

    override suspend fun collect(
        collector: FlowCollector<Result<ApiVersionFailure, User>>
    ) {
        source.collect(
            UserFlowNullFilter(collector)
        )
    }
}
