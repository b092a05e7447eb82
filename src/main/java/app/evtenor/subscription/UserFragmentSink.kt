/*
 * Shows the signed-in user on the fragment: each Result.Value puts its User into the profile view,
 * while any other Result is ignored and leaves the shown user unchanged.
 */
package app.evtenor.subscription

import app.error.type.ApiVersionFailure
import app.result.Result
import com.beldavik.cleanarch.main.centres.branchbuilding.CreateSubscriptionFragment
import com.beldavik.old.core.data.local.model.User
import kotlinx.coroutines.flow.FlowCollector

class UserFragmentSink(
    private val fragment: CreateSubscriptionFragment,
) : FlowCollector<Result<ApiVersionFailure, User>> {

    override suspend fun emit(value: Result<ApiVersionFailure, User>) {
        if (value !is Result.Value) return

        fragment.binding.profileDataView.user = value.value
    }
}
