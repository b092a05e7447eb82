/*
 * Turns request failures into ApiError values. On each report that has an error, it walks every
 * request type and posts an ApiError built from the throwable of each failing one.
 */
package app.data.resource.paging

import androidx.lifecycle.MutableLiveData
import app.connectivity.RequestHelper
import app.network.result.ApiError

class ErrorStatusCallback(private val statusData: MutableLiveData<ApiError>?) : RequestHelper.Listener {
    override fun onStatusChange(report: RequestHelper.StatusReport) {
        if (report.hasError()) {
            for (type in RequestHelper.RequestType.values()) {
                if (report.getErrorFor(type) != null) {
                    statusData!!.postValue(ApiError.fromThrowable(report.getErrorFor(type)!!))
                }
            }
        }
    }
}
