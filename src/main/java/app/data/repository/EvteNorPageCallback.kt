package app.data.repository

import androidx.paging.DataSource
import app.data.resource.paging.PagedResource
import com.beldavik.cleanarch.core.data.Page
import com.beldavik.old.core.data.local.model.EvteNor

class EvteNorPageCallback(requestedPage: Int) : PagedResource<EvteNor>(requestedPage) {

    /**
     * Each embedded center is stored before the buildings themselves. Buildings without an
     * embedded center skip this step.
     */
    override fun onPageItemsLoaded(collection: List<EvteNor>) {
        collection.map {
            it.embebedCenter?.let { center ->
                EvteNorRepository.database.v().f(center)
            }
        }

        EvteNorRepository.database.u().G(collection)
    }

    /**
     * Pages through the general branch building listing.
     */
    override fun fetchPage(page: Int, size: Int?): p0.d<Page<EvteNor>>
            = EvteNorRepository.api.getPagedBranchBuildings(page, size)

    /**
     * The pagination type selects which stored buildings back the paged list.
     */
    override fun createDataSourceFactory(paginationType: String): DataSource.Factory<Int, EvteNor> {
        return EvteNorRepository.database.u().u(paginationType)
    }

}
