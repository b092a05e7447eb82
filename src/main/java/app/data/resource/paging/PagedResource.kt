/*
 * Builds a paged list backed by the database and filled from the network, together with the
 * LiveData that report its state. The first access to resource runs build once. The URL of the
 * page-0 request becomes the key shared by the data source factory and the pagination index. The
 * builder combines the factory with PagingDataSource as the boundary callback. Two listeners on
 * the same RequestHelper turn request reports into the status and the error LiveData. A refresh
 * callback can restart loading from the beginning.
 */
package app.data.resource.paging

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.connectivity.RequestHelper
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import app.network.result.ApiError
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.BaseEntity

/**
 * Подготавливает [PagedList] для получения данных в постраничном режиме
 *
 * @param ResultType Тип данных
 * @see BaseEntity
 */
abstract class PagedResource<ResultType : BaseEntity>(private val pageSize: Int)
    : PagingApi<ResultType> {


    /**
     * Проверить наличие ошибки можно подписавшись на ресурс
     */
    val resource: ResourceSource<ResultType> by lazy { build() }

    protected abstract fun createDataSourceFactory(query: String): DataSource.Factory<Int, ResultType>

    private fun build(): ResourceSource<ResultType> {
        // Only the URL of the request is used; it is built but not sent here.
        val query = fetchPage(0, null).request().url.toUri().toASCIIString()

        val pagingDataSource: PagingDataSource<ResultType> = PagingDataSource(pageSize, query, this)

        /**
         * Строим [PagedList]
         */
        val builder : LivePagedListBuilder<Int, ResultType> = LivePagedListBuilder<Int, ResultType> (
                createDataSourceFactory(query),
                PagedList.Config.Builder()
                        .setPageSize(pageSize)
                        .setPrefetchDistance(4)
                        .build()
        )
        val livePagedList : LiveData<PagedList<ResultType>> = builder
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .setBoundaryCallback(pagingDataSource)
                .build()

        /**
         * Строим [ResourceStatus]
         */
        val status : MutableLiveData<ResourceStatus> = MutableLiveData()
        // The status and error LiveData are fed only through RequestHelper, so they stay empty
        // until a boundary request starts.
        pagingDataSource.requestHelper.addListener(ResourceStatusCallback(status))

        /**
         * Строим [ApiError]
         */
        val error : MutableLiveData<ApiError> = MutableLiveData()
        pagingDataSource.requestHelper.addListener(ErrorStatusCallback(error))

        return ResourceSource(livePagedList, status, error,
                PagedRefreshCallback(pagingDataSource))
    }

    /**
     * Refresh starts an INITIAL request after replacing the stored page with a new Page. The
     * request then asks for that Page's counter plus one, and PageInsertTask clears the old index
     * because the initial position is -1.
     */
    class PagedRefreshCallback<T : BaseEntity>(private val dataSource: PagingDataSource<T>) : ResourceSource.RefreshCallback {

        override fun refresh() {
            dataSource.currentPage = Page()
            if (!dataSource.currentPage.isLastPage)
                dataSource.requestHelper.runRequest(
                        RequestHelper.RequestType.INITIAL, dataSource.InitialRequest())
        }
    }
}
