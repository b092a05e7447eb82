/*
 * Holds LOADING resources back 550 milliseconds before passing them on; every other status passes
 * through at once, unchanged.
 */
package app.admissions.loading

import app.network.result.Resource
import app.data.resource.ResourceStatus
import kotlinx.coroutines.delay

internal class LoadingDelayContinuation<T> {
    suspend operator fun invoke(resource: Resource<T>): Resource<T> {
        if (resource.status == ResourceStatus.LOADING) {
            delay(550)
            return resource
        }

        return resource
    }
}
