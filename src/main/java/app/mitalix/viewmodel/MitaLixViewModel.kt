/*
 * View model for the MitaLix story screen. One id in centerIdInput feeds three switchMap streams,
 * an EvteNor, the feed items and a Center. A Boolean for the book button is derived from the
 * Center stream. The mappers are stateless objects passed to app.util.Transformations.
 */
package app.mitalix.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.viewmodel.BaseViewModel
import app.data.repository.EvteNorRepository
import app.data.repository.CenterLoadMapper
import app.data.repository.CenterRepository
import app.data.repository.FeedItemsResource
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center
import com.beldavik.old.core.data.local.model.FeedItem

class MitaLixViewModel : BaseViewModel() {

    val centerIdInput = MutableLiveData<String>()

    val branchBuildings = Transformations.switchMap(centerIdInput, EvteNorMapper)

    val feedItems = Transformations.switchMap(centerIdInput, FeedMapper)

    val center = Transformations.switchMap(centerIdInput, CenterBranchesMapper)

    val showBookButton = Transformations.map(center, BookButtonMapper)

    object EvteNorMapper : Function<String, LiveData<Resource<EvteNor>>> {

        override fun apply(input: String) = EvteNorRepository.getEvteNorById(input)
    }

    object FeedMapper : Function<String, LiveData<Resource<List<FeedItem>>>> {

        override fun apply(input: String) = FeedItemsResource(input).result
    }

    object CenterBranchesMapper : Function<String, LiveData<Resource<Center>>> {

        /**
         * Two steps: the id goes to CenterRepository.getCenterIdsByBranch, and that LiveData is
         * chained through CenterLoadMapper to yield the Center resource.
         */
        override fun apply(input: String) = Transformations.switchMap(CenterRepository.getCenterIdsByBranch(input), CenterLoadMapper)
    }

    object BookButtonMapper : Function<Resource<Center>?, Boolean?> {

        /**
         * Null when the resource or its data is null, so showBookButton can hold null as well as
         * true or false.
         */
        override fun apply(input: Resource<Center>?) = input?.data?.appsShowBookButton
    }
}
