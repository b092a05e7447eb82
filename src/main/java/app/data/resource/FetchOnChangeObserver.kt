/*
 * Loads the cached value first and lets the resource decide from it whether to go to the network.
 * Each observer handles only the first database emission and then detaches, so the flow runs once
 * per database source. Either the database source is re-attached and its values are published as
 * SUCCESS, or the call is sent. On success the body is saved on the disk thread and a fresh
 * database query is attached on the main thread. On failure an ERROR carrying the response body
 * and error is published.
 */
package app.data.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.ApiCallback
import app.network.ApiResponse
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.BaseEntity

/**
 * Реактивная подписка на [LiveData]. При свежей инфомарции вызывает метод валидации кэша
 * [NetworkBoundResource.shouldFetch].
 *
 * В зависимости от результата валидации загружает данные с сервер или отдает клиенту
 * данные из локального хранилища
 */
class FetchOnChangeObserver<T>(private val resource: NetworkBoundResource<T>,
                               private val data: LiveData<T>) : Observer<T> {
    override fun onChanged(dataLoaded: T) {
        // The source is removed first because MediatorLiveData throws when the same LiveData is
        // added again with a different observer, which the else branch does.
        resource.result.removeSource(data)
        resource.result.value = Resource(ResourceStatus.LOADING, dataLoaded, null)
        // The cache counts as invalid when the value is not a BaseEntity at all, so a plain list
        // always passes true, or when the entity reports its cache as invalid.
        if (resource.shouldFetch(dataLoaded,
                        dataLoaded !is BaseEntity || !(dataLoaded as BaseEntity).isCacheValid)) {
            resource.createCall()!!.enqueue(object : ApiCallback<T>() {
                override fun onSuccess(apiResponse: ApiResponse<T>) {
                    resource.executors.diskIO.execute {
                        apiResponse.body?.let { resource.saveCallResult(it) }
                        val newData = resource.loadFromDb(apiResponse.body)
                        resource.executors.mainThread.execute {
                            // addSource has to run on the main thread, which is why the database
                            // load on the disk thread hands off here.
                            resource.result.addSource(newData) { value -> resource.result.setValue(Resource(ResourceStatus.SUCCESS, value, null)) }
                        }
                    }
                }

                override fun onError(apiResponse: ApiResponse<T>) {
                    resource.executors.mainThread.execute { resource.result.setValue(Resource(ResourceStatus.ERROR, apiResponse.body, apiResponse.error)) }
                }
            })
        } else {
            resource.result.addSource(data) { value -> resource.result.setValue(Resource(ResourceStatus.SUCCESS, value, null)) }
        }
    }
}
