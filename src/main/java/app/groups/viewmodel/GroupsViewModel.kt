/*
 * Builds the LiveData a groups screen observes for one id, wiring every source in init down one of
 * two paths, chosen by whether the type string equals "EvteNor". Each path derives name,
 * hasDescription and three list sources (activities, groups, orphanActivities) from the resourceId
 * LiveData. result is a MediatorLiveData that listens to the three list sources. On any emission
 * it rebuilds one flat FeedItem2 list with section headers through combineResults. Its status
 * stays loading until all three have emitted, then becomes the first error found, else loading if
 * any source is loading, else success.
 */
package app.groups.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.repository.ActivitiesResource
import app.data.repository.ActivityGroupListByIdResource
import app.data.repository.ActivityGroupListResource
import app.data.repository.ActivityGroupSource
import app.data.repository.ActivityIdsObserver
import app.data.repository.ActivityListResource
import app.data.repository.ActivityRepository
import app.data.repository.EvteNorNameMerger
import app.data.repository.EvteNorRepository
import app.data.resource.ResourceStatus
import app.feed.model.FeedItem2
import app.data.viewmodel.BaseViewModel
import app.network.result.Resource
import app.startup.App
import com.beldavik.apilates.R
import com.beldavik.old.core.data.local.model.Activity
import com.beldavik.old.core.data.local.model.ActivityGroup

/**
 * Responsible to offer UI ready LiveData, and to merge several LiveData into a final aggregator LiveData.
 * @param resourceType "EvteNor" when [resourceId] is a branch building id, otherwise it is an activity group id.
 */
class GroupsViewModel (resourceId: String, resourceType: String) : BaseViewModel() {

    /**
     * Assigned in init before any source is derived from it, so each map and switchMap below emits
     * as soon as it is observed.
     */
    val resourceId = MutableLiveData<String>()

    /**
     * Read again by combineResults on every rebuild to pick the orphan section header.
     */
    val resourceType = MutableLiveData<String>()

    /**
     * True only on the "EvteNor" path, false otherwise.
     */
    val isEvteNor = MutableLiveData<Boolean>()

    val name : LiveData<Resource<String?>>

    val hasDescription : LiveData<Boolean>

    val activities : LiveData<Resource<List<Activity>>>

    val groups : LiveData<Resource<List<ActivityGroup>>>

    val orphanActivities : LiveData<Resource<List<Activity>>>

    //get the result of the combination of the above sources.
    val result = MediatorLiveData<Resource<List<FeedItem2>>>()

    init {
        this.resourceId.value = resourceId
        this.resourceType.value = resourceType

        // Exact, case-sensitive comparison; any other string, including an empty one, takes the
        // activity group path.
        if ("EvteNor" == resourceType) {
            isEvteNor.value = true

            name = this.resourceId.switchMap { bId ->
                val data = MediatorLiveData<Resource<String?>>()
                // Starts as loading with no name until the merger writes a value into data.
                data.value = Resource(ResourceStatus.LOADING, null, null)
                val evteNorSource = EvteNorRepository.getEvteNorById(bId)
                // switchMap builds a fresh mediator for each new id and drops the previous one, so
                // the source for an old id no longer feeds name.
                data.addSource(evteNorSource, EvteNorNameMerger(data, evteNorSource))
                data

            }
            hasDescription = this.resourceId.map {
                //branch buildings show no description
                false
            }

            activities = this.resourceId.switchMap { bId ->
                val data = MediatorLiveData<Resource<List<Activity>>>()
                data.value = Resource(ResourceStatus.LOADING, null, null)
                // Observes stored favourite values of kind "Activity" for bId and hands them to
                // ActivityIdsObserver, which writes into data.
                data.addSource(ActivityRepository.database.userFavoriteDao().observeValues("Activity", bId), ActivityIdsObserver(data))
                data
            }

            groups = this.resourceId.switchMap { bId ->
                ActivityGroupListByIdResource(bId).result
            }

            orphanActivities = this.resourceId.switchMap { bId ->
                ActivityRepository.database.activityDao().observeByCenterId(bId)
                ActivityListResource(bId).result
            }
        }else {
            isEvteNor.value = false

            val resourceSource = this.resourceId.switchMap { pId ->
                ActivityGroupSource.get(pId)
            }

            // SUCCESS and ERROR keep the group's name, and ERROR also keeps its error; any other
            // status, or a null resource, becomes LOADING with no name.
            name = resourceSource.map { resource ->
                val status = resource?.status
                when (status) {
                    ResourceStatus.SUCCESS -> Resource(ResourceStatus.SUCCESS, resource?.data?.name, null)
                    ResourceStatus.ERROR -> Resource(ResourceStatus.ERROR, resource?.data?.name, resource?.error)
                    else -> Resource(ResourceStatus.LOADING, null, null)
                }
            }
            hasDescription = resourceSource.map {
                // A null resource, data or description counts as length 0, giving false; a
                // description "abc" gives 3 > 0, true.
                return@map (it?.data?.description?.length ?: 0) > 0
            }

            // Emits SUCCESS with an empty list, so combineResults adds no favourites section but
            // still counts this source as ready.
            activities = this.resourceId.map {
                //always an empty list for an activity group
                Resource(ResourceStatus.SUCCESS, arrayListOf<Activity>(), null)
            }
            //the two sources below always use the id given to the constructor
            groups = this.resourceId.switchMap {
                ActivityGroupListResource(resourceId).result
            }
            orphanActivities = this.resourceId.switchMap {
                ActivityRepository.database.activityDao().observeByGroupId(resourceId)
                ActivitiesResource(resourceId).result
            }
        }

        //combine in the final resource the values of the three sources.
        result.addSource(activities) {
            // Each callback passes its own new value and reads the other two current values, which
            // stay null until those sources have emitted.
            combineResults(this, it, groups.value, orphanActivities.value)
        }
        result.addSource(groups) {
            combineResults(this, activities.value, it, orphanActivities.value)
        }
        result.addSource(orphanActivities) {
            combineResults(this, activities.value, groups.value, it)
        }

    }

    companion object {
        /**
         * Adds sections in a fixed order: favourites and groups under primary headers, then
         * activities under a secondary header. A section whose data is null or empty is left out
         * together with its header. Example: 2 favourites, 0 groups and 3 orphans give 1+2+1+3 = 7
         * items.
         */
        private fun combineResults(gvm: GroupsViewModel, activitiesResource: Resource<List<Activity>>?, groupsResource: Resource<List<ActivityGroup>>?, orphansResource: Resource<List<Activity>>?) {
            val success = ResourceStatus.SUCCESS
            val loading = ResourceStatus.LOADING
            val error = ResourceStatus.ERROR
            val activityResults = ArrayList<FeedItem2>()

            // A null size counts as 0, so a section needs at least one item to appear.
            if (activitiesResource?.data != null && activitiesResource.data?.size ?: 0 > 0) {
                val headerStr = App.context.getString(R.string.groups_header_group_favorite)
 activityResults.add(FeedItem2.createPrimaryHeader(headerStr))

                // Only favourite items carry activitiesGroupId; the other sections pass null in
                // that slot.
                val aux = activitiesResource.data?.map { activity ->
                    FeedItem2(activity.id, FeedItem2.FeedItemType.RECENT_ACTIVITY, activity.title, activity.activitiesGroupId, activity, null)
                }
                activityResults.addAll(aux ?: listOf<FeedItem2>())
            }

            if (groupsResource?.data != null && groupsResource.data?.size ?: 0> 0) {
                val headerStr = App.context.getString(R.string.groups_header_group)
                activityResults.add(FeedItem2.createPrimaryHeader(headerStr))

                val aux = groupsResource.data?.map { group ->
                    FeedItem2(group.id, FeedItem2.FeedItemType.ACTIVITY_GROUP, group.title, null, group, null)
                }
                activityResults.addAll(aux ?: listOf<FeedItem2>())

            }

            if (orphansResource?.data != null && orphansResource.data?.size ?: 0 > 0) {
                // The header text is chosen from resourceType at call time.
                if ("EvteNor" == gvm.resourceType.value) {
                    val headerStr = App.context.getString(R.string.groups_header_orphan_activities)
                    activityResults.add(FeedItem2.createSecondaryHeader(headerStr) )
                }
                else {
                    val headerStr = App.context.getString(R.string.groups_header_activities)
                    activityResults.add(FeedItem2.createSecondaryHeader(headerStr) )
                }

                val aux = orphansResource.data?.map { activity ->
                    FeedItem2(activity.id, FeedItem2.FeedItemType.ACTIVITY, activity.title, null, activity, null)
                }

                activityResults.addAll(aux ?: listOf<FeedItem2>())
            }

            // A source that has not emitted yet keeps the result LOADING, but the sections built
            // so far are still published so the list can render partially.
            if (activitiesResource == null || groupsResource == null || orphansResource == null) {
                gvm.result.value = Resource(loading, activityResults, null)
            } else if (activitiesResource.status == error) {
                gvm.result.value = Resource(error, activityResults, activitiesResource.error)
            } else if (groupsResource.status == error) {
                gvm.result.value = Resource(error, activityResults, groupsResource.error)
            } else if (orphansResource.status == error) {
                gvm.result.value = Resource(error, activityResults, orphansResource.error)
            } else if (activitiesResource.status == loading || groupsResource.status == loading || orphansResource.status == loading) {
                gvm.result.value = Resource(loading, activityResults, null)
            } else if (activitiesResource.status == success && groupsResource.status == success && orphansResource.status == success) {
                gvm.result.value = Resource(success, activityResults, null)
            }
        }
    }
}
