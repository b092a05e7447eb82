/*
 * Turns a network-only call's result into Resource updates. A success goes to the disk thread to
 * save a non-null body, then back to the main thread to publish SUCCESS. An error is published as
 * ERROR straight on the main thread.
 */
package app.data.resource

import app.network.ApiCallback
import app.network.ApiResponse
import app.network.result.Resource

/**
 * Ловит ответ и попадает в основной поток
 */
class SaveResultCallback<T>(private val resource: NetworkOnlyResource<T>) : ApiCallback<T>() {
    override fun onSuccess(apiResponse: ApiResponse<T>) {
        resource.executors.diskIO.execute(SaveResultTask(apiResponse))
    }

    override fun onError(apiResponse: ApiResponse<T>) {
        val error = Resource(ResourceStatus.ERROR, apiResponse.body, apiResponse.error)
        resource.executors.mainThread.execute { resource.result.value = error }
    }

    /**
     * Сохраняет в БД
     */
    inner class SaveResultTask internal constructor(private val apiResponse: ApiResponse<T>) : Runnable {
        override fun run() {
            apiResponse.body?.let { resource.saveCallResult(it) }
            resource.executors.mainThread.execute(NotifySuccessTask())
        }

        /**
         * Опепещает вью, что данные лежат в БД
         */
        internal inner class NotifySuccessTask : Runnable {
            override fun run() {
                // The published data is the response body itself, not a re-read from the database,
                // so it can be null when the body was empty.
                resource.result.value = Resource(ResourceStatus.SUCCESS, apiResponse.body, null)
            }
        }
    }
}
