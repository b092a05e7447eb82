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
        // As in NetworkBoundResource, the call starts from the base constructor; createCall must
        // not rely on subclass fields and must not return null.
        result.value = Resource(ResourceStatus.LOADING, null, null)
        createCall()!!.enqueue(SaveResultCallback(this))
    }
}
