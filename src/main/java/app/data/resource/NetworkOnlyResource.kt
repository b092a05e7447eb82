package app.data.resource

import androidx.annotation.MainThread
import androidx.lifecycle.MediatorLiveData
import app.concurrent.AppExecutors
import app.connectivity.ApiModule
import app.network.result.Resource
import retrofit2.Call

/**
 * A generic class that can provide a resource fetched from the network.
 *
 * @param ResultType  Type of the Result
 */
abstract class NetworkOnlyResource<ResultType> @MainThread internal constructor(apiService: ApiModule? = null) {
    val executors: AppExecutors = AppExecutors.instance
    val result: MediatorLiveData<Resource<ResultType>> = MediatorLiveData()

    abstract fun saveCallResult(item: ResultType)

    abstract fun createCall(): Call<ResultType>?

    init {
        // The call is posted to the main thread, so it starts after the subclass constructor has
        // set the fields createCall reads; createCall must not return null.
        result.value = Resource(ResourceStatus.LOADING, null, null)
        executors.mainThread.execute { createCall()!!.enqueue(SaveResultCallback(this)) }
    }
}
