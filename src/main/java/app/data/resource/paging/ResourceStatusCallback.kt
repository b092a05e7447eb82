/*
 * Reduces a request report to a single status. A request of any type that is still running gives
 * LOADING, even if another type has failed. Otherwise any error gives ERROR, and anything else
 * gives SUCCESS. postValue lets the listener be called from any thread.
 */
package app.data.resource.paging

import androidx.lifecycle.MutableLiveData
import app.connectivity.RequestHelper
import app.data.resource.ResourceStatus

class ResourceStatusCallback(private val statusData: MutableLiveData<ResourceStatus>?) : RequestHelper.Listener {

    override fun onStatusChange(report: RequestHelper.StatusReport) {
        if (report.initial === RequestHelper.Status.RUNNING || report.before === RequestHelper.Status.RUNNING || report.after === RequestHelper.Status.RUNNING) {
            statusData!!.postValue(ResourceStatus.LOADING)
        } else if (report.hasError()) {
            statusData!!.postValue(ResourceStatus.ERROR)
        } else {
            statusData!!.postValue(ResourceStatus.SUCCESS)
        }
    }
}
