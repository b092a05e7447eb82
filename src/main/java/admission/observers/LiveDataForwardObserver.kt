/*
 * Copies each value from a source LiveData into the view model's shared resource mediator.
 */
package admission.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.result.Resource
import app.data.resource.ResourceStatus

internal class LiveDataForwardObserver(
    private val source: LiveData<Resource<*>>,
    private val holder: AdmissionViewModel.ResourceHolder
) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        holder.viewModel.resource.value = resource
        // Stays attached while loading and detaches at the first success, error or null value.
        if (resource?.status != ResourceStatus.LOADING) {
            holder.viewModel.resource.removeSource(source)
        }
    }
}
