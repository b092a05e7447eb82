/*
 * Builds the data for an activity group detail screen from one input, the group id. Setting
 * activityGroupId drives two kinds of lookup: a chain from group to EvteNor to center that ends in
 * the book button flag, and lookups keyed on the id alone for activities and professionals. Title,
 * description and image are read from the loaded group. Each step is a Function object handed to
 * Transformations, and each later step in the chain starts a repository lookup only when the step
 * before it reports SUCCESS with the id it needs.
 */
package app.activitygroup.detail

import android.net.Uri
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.Transformations
import app.data.repository.ActivitiesResource
import app.data.repository.ActivityGroupSource
import app.data.repository.ActivityRepository
import app.data.repository.EvteNorRepository
import app.data.repository.CenterRepository
import app.data.repository.ProfessionalListResource
import app.data.resource.ResourceStatus
import app.data.resource.ValueLiveData
import app.data.viewmodel.BaseViewModel
import app.network.result.Resource
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.ActivityGroup
import com.beldavik.old.core.data.local.model.EvteNor
import com.beldavik.old.core.data.local.model.Center
import com.beldavik.old.core.data.local.model.Professional

class ActivityGroupViewModel : BaseViewModel() {
    /**
     * The view model's only input; every exposed value is derived from it through the chain or the
     * direct lookups below.
     */
    val activityGroupId = MutableLiveData<String>()

    private val activityGroupLiveData = Transformations.switchMap(
        activityGroupId,
        ActivityGroupLookup
    )

    /**
     * Second link of the chain, fed by the group resource rather than the raw id, so it waits
     * until the group has loaded.
     */
    private val evteNorLiveData = Transformations.switchMap(
        activityGroupLiveData,
        EvteNorActivitiesSource
    )

    private val centerLiveData = Transformations.switchMap(
        evteNorLiveData,
        CenterBranchBuildingsSource
    )

    /**
     * Null while the center is unknown or failed, otherwise the center's own appsShowBookButton
     * value.
     */
    val isBookButtonVisible = Transformations.map(
        centerLiveData,
        CenterBookButtonMapper
    )

    /**
     * Title and description read input.data whatever the status, so they stay null until the group
     * resource carries data.
     */
    val title = Transformations.map(
        activityGroupLiveData,
        ActivityGroupTextMapper.TITLE
    )
    val description = Transformations.map(
        activityGroupLiveData,
        ActivityGroupTextMapper.DESCRIPTION
    )

    val imageUrl = Transformations.map(
        activityGroupLiveData,
        ActivityGroupImageMapper
    )

    /**
     * Activities and professionals are keyed on the id itself, not on the loaded group, so they
     * load without waiting for the chain.
     */
    val activities = Transformations.switchMap(
        activityGroupId,
        ActivityGroupSwitchMapper
    )
    val branchBuildings = Transformations.switchMap(
        activityGroupId,
        ActivityGroupFetchMapper
    )

    object ActivityGroupLookup : Function<String, LiveData<Resource<ActivityGroup?>>?> {

        override fun apply(input: String): LiveData<Resource<ActivityGroup?>>? {
            return ActivityGroupSource.getActivityGroup(input) as LiveData<Resource<ActivityGroup?>>
        }
    }

    object EvteNorActivitiesSource :
        Function<Resource<ActivityGroup?>?, LiveData<Resource<EvteNor?>>?> {
        /**
         * A loading or failed group, or one without evteNorId, yields a new ValueLiveData
         * instead of a repository lookup, so the center step sees no branch building.
         */
        override fun apply(input: Resource<ActivityGroup?>?): LiveData<Resource<EvteNor?>> {
            // Example: SUCCESS with evteNorId "e1" queries the repository for "e1", while SUCCESS
            // with a null evteNorId, or any other status, falls through to ValueLiveData.
            if (input?.status == ResourceStatus.SUCCESS) {
                val resource = input.data
                val evteNorId = resource?.evteNorId
                if (evteNorId != null) {
                    return EvteNorRepository.getEvteNorById(evteNorId) as LiveData<Resource<EvteNor?>>

                }
            }
            // No branch building to load yet
            return ValueLiveData()
        }
    }

    object CenterBranchBuildingsSource :
        Function<Resource<EvteNor?>?, LiveData<Resource<Center?>>?> {

        override fun apply(input: Resource<EvteNor?>?): LiveData<Resource<Center?>> {
            // Same gate as the EvteNor step: only a SUCCESS resource whose EvteNor has a non-null
            // centerId leads to a center lookup.
            if (input?.status == ResourceStatus.SUCCESS) {
                val evteNor = input.data
                val centerId = evteNor?.centerId
                if (centerId != null) {
                    return CenterRepository.getCenter(centerId) as LiveData<Resource<Center?>>

                }
            }
            // No center to load yet
            return ValueLiveData()
        }

    }

    object CenterBookButtonMapper : Function<Resource<Center?>?, Boolean?> {
        override fun apply(input: Resource<Center?>?): Boolean? {
            // Every non-success status, including loading, gives null rather than false.
            if (input?.status == ResourceStatus.SUCCESS) {
                val center = input.data
                return center?.appsShowBookButton
            }
            return null

        }
    }


    /**
     * One class serves both text fields; the private type value picks the field, with 0 reading
     * title and 1 reading description.
     */
    class ActivityGroupTextMapper : Function<Resource<ActivityGroup?>, String?> {
        companion object {
            val TITLE = ActivityGroupTextMapper(0)
            val DESCRIPTION = ActivityGroupTextMapper(1)
        }

        private val type: Int

        private constructor(type: Int) {
            this.type = type
        }

        override fun apply(input: Resource<ActivityGroup?>): String? {
            val resource = input.data
            when (type) {
                0 -> return resource?.title
                1 -> return resource?.description
            }
            // The constructor is private and only TITLE and DESCRIPTION exist, so no instance
            // reaches this throw.
            throw NullPointerException()
        }
    }

    object ActivityGroupImageMapper : Function<Resource<ActivityGroup?>, Uri?> {
        override fun apply(activityGroup: Resource<ActivityGroup?>): Uri? {
            // A resource with null data yields a null Uri, not an error.
            return activityGroup.data?.imageUrl
        }
    }

    object ActivityGroupSwitchMapper :
        Function<String?, LiveData<Resource<List<Activity>>>?> {

        override fun apply(activityGroupId: String?): LiveData<Resource<List<Activity>>>? {

            // A null id returns null instead of a LiveData.
            if (activityGroupId != null) {
                val database = ActivityRepository.database
                database.activityDao().observeByGroupId(activityGroupId)
                // The exposed LiveData is the result of a fresh ActivitiesResource built for this
                // id.
                return ActivitiesResource(activityGroupId).result
            } else {
                return null
            }
        }
    }

    object ActivityGroupFetchMapper :
        Function<String?, LiveData<Resource<List<Professional>>>?> {

        override fun apply(activityGroupId: String?): LiveData<Resource<List<Professional>>>? {
            if (activityGroupId != null) {
                // A new ProfessionalListResource is built each time the id changes, and its result
                // is exposed as branchBuildings.
                return ProfessionalListResource(activityGroupId).result

            } else {
                return null
            }
        }
    }

}
