/*
 * Runs inside a liveData builder: when the incoming resource succeeded and carries an Admission,
 * the builder's LiveData starts mirroring that admission's availability.
 */
package admission.observers

import androidx.lifecycle.LiveDataScope
import app.data.resource.ResourceStatus
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Admission

internal class AvailabilityCoroutine(
    private val parent: AdmissionViewModel.AvailabilityHolder,
    private val resource: Resource<*>?
) {
    suspend fun invokeSuspend(liveDataScope: LiveDataScope<Resource<Admission.AdmissionState>>) {
        if (resource?.status == ResourceStatus.SUCCESS) {
            (resource.data as Admission?)?.let {
                // emitSource makes the builder forward the availability LiveData; loading, error,
                // null or data-less resources emit nothing.
                liveDataScope.emitSource(it.getAvailability(null))
            }
        }
    }
}
