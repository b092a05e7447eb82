package app.data.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import app.network.result.ApiError
import app.util.CommonUtils

/**
 * Хранит 4 состояния источника данных: данные, статус, ошибка и пустые данные.
 *
 * @param data датасource с данными
 * @param status состояние источника данных: SUCCESS, ERROR, LOADING
 * @param resourceError ошибка с ресурсом
 * @param refreshCallback коллбек обновления данных
 *
 * @see ResourceStatus
 */
class ResourceSource<ResultType : Any>(val data: LiveData<PagedList<ResultType>>,
                                 val status: LiveData<ResourceStatus>,
                                 val resourceError: LiveData<ApiError>,
                                 val refreshCallback: RefreshCallback) {

    /**
     * Backing source stays private, so callers only read emptyStateData.
     */
    private val emptyState: MediatorLiveData<Boolean> = MediatorLiveData()
    val emptyStateData: LiveData<Boolean> = emptyState

    init {
        // Empty only when status is SUCCESS and the paged list is non-null with no items; a null
        // list counts as not empty.
        CommonUtils.combineSources(emptyState, status, data) { state, pagedList ->
            emptyState.setValue(state == ResourceStatus.SUCCESS && pagedList?.isEmpty() ?: false) }
    }

    /**
     * Passed in by the resource builder so the screen can restart loading without knowing the
     * source.
     */
    interface RefreshCallback { fun refresh() }
}
