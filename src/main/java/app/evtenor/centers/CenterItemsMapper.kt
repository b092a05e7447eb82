/*
 * Unwraps the paged list LiveData from a resource source. A null source gives null, which
 * switchMap treats as nothing to observe.
 */
package app.evtenor.centers

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.data.resource.ResourceSource
import com.beldavik.old.core.data.local.model.CenterItem

object CenterItemsMapper : Function<ResourceSource<CenterItem>?, LiveData<PagedList<CenterItem>>?> {

    override fun apply(input: ResourceSource<CenterItem>?): LiveData<PagedList<CenterItem>>? {
        return input?.data
    }
}
