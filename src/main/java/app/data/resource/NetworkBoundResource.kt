package app.data.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.concurrent.AppExecutors
import app.connectivity.ApiModule
import app.network.result.Resource
import retrofit2.Call

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param ResultType  Type of the Result
 */
abstract class NetworkBoundResource<ResultType>(private val apiService: ApiModule? = null) {
    val executors: AppExecutors = AppExecutors.instance
    val result: MediatorLiveData<Resource<ResultType>> = MediatorLiveData()

    /**
     * Валидация кэша
     * >**true** - данные на сервере обновились или еще не были получены
     * >**false** - данные актуальные, получены с сервера и лежат в БД
     */
    abstract fun shouldFetch(data: ResultType?, cacheInvalid: Boolean): Boolean

    /**
     * Найти в локальной базе данных
     */
    abstract fun loadFromDb(result: ResultType?): LiveData<ResultType>

    abstract fun saveCallResult(item: ResultType)

    abstract fun createCall(): Call<ResultType>?

    init {
        // This runs in the base constructor, so loadFromDb and the observer run before subclass
        // property initializers; overrides must not rely on subclass fields.
        result.value = Resource(ResourceStatus.LOADING, null, null)

        val dbSource = loadFromDb(null)
        // The observer detaches dbSource on its first emission and then picks network or cache.
        result.addSource(dbSource, FetchOnChangeObserver(this, dbSource))
    }
}
