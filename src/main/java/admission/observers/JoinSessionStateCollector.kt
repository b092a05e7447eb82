/*
 * Collects Resource states from a flow and mirrors them on the fragment's loading indicator.
 * Finished and failed states both hide it, a failed state also shows the error, and one in
 * progress shows it. Unlike AdmissionStateObserver, a finished state triggers no admission reload.
 */
package admission.observers

import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.network.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class JoinSessionStateCollector(private val fragment: AdmissionFragment) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // status ordinal: 0 finished, 1 failed, 2 in progress
        when (value.status.ordinal) {
            0 -> {
                fragment.holder.hideLoading()
            }

            1 -> {
                fragment.holder.hideLoading()
                fragment.holder.showError(value.error)
            }

            2 -> {
                fragment.holder.showLoading()
            }
        }
    }
}
