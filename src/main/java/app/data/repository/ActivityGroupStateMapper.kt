/*
 * Turns a Resource of ActivityGroup into a Resource of just the group's name, keeping the LOADING,
 * SUCCESS or ERROR status.
 */
package app.data.repository

import androidx.arch.core.util.Function
import app.data.resource.ResourceStatus.ERROR
import app.data.resource.ResourceStatus.LOADING
import app.data.resource.ResourceStatus.SUCCESS
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.ActivityGroup

object ActivityGroupStateMapper : Function<Resource<out ActivityGroup>?, Resource<out String>?> {
    override fun apply(input: Resource<out ActivityGroup>?): Resource<out String>? {
        var result: Resource<String>? = null
        input?.let {
            val status = it.status
            // While loading with data already present, the cached name is returned at once, so a
            // name can show before the fetch ends.
            if (status == LOADING) {
                it.data?.let {
                    return Resource(LOADING, it.name, null)
                }
            }

            // Reached for LOADING only when data is null, which gives a LOADING resource with no
            // name.
            if (status == LOADING) {
                result = Resource(LOADING, null, null)
            } else if (status == SUCCESS) {
                result = Resource(SUCCESS, it.data?.name, null)
            } else if (status == ERROR) {
                result = Resource(ERROR, null, it.error)
            }
        }
        // Null for a null input and for any status other than the three handled.
        return result
    }
}
