/*
 * Turns each Resource emission into loading UI on the fragment's holder. A finished result hides
 * the spinner and reloads the admission, a failed one hides it and shows the error, and one in
 * progress shows it.
 */
package admission.observers

import androidx.lifecycle.Observer
import com.beldavik.old.main.discover.evteNor.activities.admissions.admission.AdmissionFragment
import app.network.result.Resource

class AdmissionStateObserver(private val fragment: AdmissionFragment) : Observer<Resource<*>> {

    override fun onChanged(result: Resource<*>) {
        // status ordinal: 0 finished, 1 failed, 2 in progress
        when (result.status.ordinal) {
            0 -> {
                this.fragment.holder.hideLoading()
                this.fragment.viewModel.loadAdmission()
            }
            1 -> {
                this.fragment.holder.hideLoading()
                // A failed Resource must carry an error, because the !! throws when it is null.
                this.fragment.holder.showError(result.error!!)
            }
            2 -> this.fragment.holder.showLoading()
        }
    }
}
