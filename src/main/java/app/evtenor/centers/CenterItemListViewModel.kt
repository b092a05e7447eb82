/*
 * Holds the selected category and EvteNor ids and derives the center item list from them. A
 * non-blank category switches to a search source for that category. A blank one, which is also the
 * initial value, falls back to the paged source for the EvteNor. The categories, paged data and
 * status all follow these sources through chained switchMaps.
 */
package app.evtenor.centers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.data.viewmodel.BaseViewModel
import app.data.resource.ResourceSource
import app.data.resource.ResourceStatus
import com.beldavik.old.core.data.local.model.CenterItem
import com.beldavik.old.core.data.local.model.CenterItemCategory
import app.network.result.Resource

class CenterItemListViewModel : BaseViewModel() {
    /**
     * Starts empty, so centerItems picks the EvteNor-wide branch at once instead of waiting for a
     * category.
     */
    val selectedCategoryId: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val evteNorId: MutableLiveData<String> = MutableLiveData<String>()
    val centerItems: LiveData<ResourceSource<CenterItem>> = Transformations.switchMap(selectedCategoryId) { categoryId ->
        if (categoryId.isNotBlank()) {
            liveData<ResourceSource<CenterItem>> { emitCenterItems(categoryId) }
        } else {
            // Nothing is emitted here until evteNorId has a value.
            Transformations.map(evteNorId, CenterItemPagesMapper)
        }
    }
    val categories: LiveData<Resource<List<CenterItemCategory>>> =
        Transformations.switchMap(evteNorId, CategoriesMapper)
    val centerItemsData: LiveData<PagedList<CenterItem>> =
        centerItems.switchMap(CenterItemsMapper::apply)
    val centerItemsStatus: LiveData<ResourceStatus> =
        centerItems.switchMap(CenterItemsStatusMapper::apply)
}
