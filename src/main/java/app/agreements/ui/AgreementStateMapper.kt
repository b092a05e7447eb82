/*
 * Pairs one resource status, fixed at construction, with each error it is applied to; a null error
 * passes through as is.
 */
package app.agreements.ui

import androidx.arch.core.util.Function
import app.data.resource.ResourceStatus
import app.network.result.ApiError

class AgreementStateMapper(
    private val srcStatus: ResourceStatus
) : Function<ApiError?, Pair<ResourceStatus, ApiError?>> {

    override fun apply(error: ApiError?): Pair<ResourceStatus, ApiError?> {
        return srcStatus to error
    }

}
