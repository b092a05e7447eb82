/*
 * Maps an Activity resource onto a Boolean resource that carries only the activity's
 * allowCustomersToManageAutopurchaseSettings flag, keeping the status and passing on any error.
 */
package app.data.repository

import androidx.arch.core.util.Function
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Activity

object ActivityAutopurchaseMapper : Function<Resource<Activity>, Resource<Boolean>> {

    /**
     * A null input and any status other than SUCCESS or ERROR both map to LOADING with no data.
     */
    override fun apply(input: Resource<Activity>?): Resource<Boolean> {
        if (input == null) return Resource(ResourceStatus.LOADING, null, null)

        if (input.status == ResourceStatus.LOADING) return Resource(ResourceStatus.LOADING, null, null)

        if (input.status == ResourceStatus.SUCCESS) {
            val data = input.data
            // A success with null data yields SUCCESS with a null Boolean, not false.
            return Resource(ResourceStatus.SUCCESS,
                    data?.allowCustomersToManageAutopurchaseSettings,
                    null)
        }

        if (input.status == ResourceStatus.ERROR) return Resource(ResourceStatus.ERROR, null, input.error)

        return Resource(ResourceStatus.LOADING, null, null)
    }
}
